/*
 * Binds the reason dialog's title text and its ByRecyclerView list from the inflated view tree
 * into the fragment's fields, and wires the close icon to the fragment's click method through a
 * debouncing listener. unbind clears those fields and the listener, and it may run only once,
 * because a second call throws.
 */
package com.valtario.xhs.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

import me.jingbin.library.ByRecyclerView;

public class ChooseReasonDialogFragment_ViewBinding implements Unbinder {
  private ChooseReasonDialogFragment target;

  /**
   * Held only so that unbind can remove the click listener it set on the close icon.
   */
  private View view7f0800ec;

  @UiThread
  public ChooseReasonDialogFragment_ViewBinding(final ChooseReasonDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTv_cancel_reason_title = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason_title, "field 'mTv_cancel_reason_title'", TextView.class);
    target.mBrv_calcel_reason = Utils.findRequiredViewAsType(source, R.id.brv_calcel_reason, "field 'mBrv_calcel_reason'", ByRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseReasonDialogFragment target = this.target;
    // Clearing target first makes a second unbind call fail at once, before it touches fields on a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_cancel_reason_title = null;
    target.mBrv_calcel_reason = null;

    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
  }
}
