/*
 * Connects TryUseConfirmDialog to its inflated layout. The constructor finds the required score
 * text and product image and wires both the cancel and confirm views to the dialog's single click
 * method through debouncing listeners. unbind clears the fields and both listeners and may run
 * only once.
 */
package com.valtario.xhs.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class TryUseConfirmDialog_ViewBinding implements Unbinder {
  private TryUseConfirmDialog target;

  private View cancelView;

  private View sureView;

  @UiThread
  public TryUseConfirmDialog_ViewBinding(final TryUseConfirmDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, and the message names the field.
    target.mTv_try_use_confirm_dialog_score = Utils.findRequiredViewAsType(source, R.id.tv_try_use_confirm_dialog_score, "field 'mTv_try_use_confirm_dialog_score'", TextView.class);
    target.mIv_try_use_dialog_goods_pic = Utils.findRequiredViewAsType(source, R.id.iv_try_use_dialog_goods_pic, "field 'mIv_try_use_dialog_goods_pic'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_try_use_confirm_dialog_cancel, "method 'click'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The confirm view shares the click method with cancel, and the dialog tells the two apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_try_use_confirm_dialog_sure, "method 'click'");
    sureView = view;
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
    TryUseConfirmDialog target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_try_use_confirm_dialog_score = null;
    target.mIv_try_use_dialog_goods_pic = null;

    // Removing both listeners stops the views from holding on to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
