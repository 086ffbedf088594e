/*
 * Connects ChooseFragment to its layout: it assigns the list and status-bar spacer fields by id
 * and sends clicks on the search row to click(). unbind clears those fields and the listener, and
 * it can run only once.
 */
package com.valtario.xhs.choose.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

public class ChooseFragment_ViewBinding implements Unbinder {
  private ChooseFragment target;

  private View view7f08016a;

  @UiThread
  public ChooseFragment_ViewBinding(final ChooseFragment target, View source) {
    this.target = target;

    View view;
    target.mMrrv_choose = Utils.findRequiredViewAsType(source, R.id.mrrv_choose, "field 'mMrrv_choose'", MyRefreshRecyclerView.class);
    target.mV_choose_status_bar = Utils.findRequiredView(source, R.id.v_choose_status_bar, "field 'mV_choose_status_bar'");
    view = Utils.findRequiredView(source, R.id.ll_choose_search, "method 'click'");
    view7f08016a = view;
    // The debouncing listener drops rapid repeat clicks before click() is called, on top of the
    // fragment's own fast-click check.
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
    ChooseFragment target = this.target;
    // target is set to null just below, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMrrv_choose = null;
    target.mV_choose_status_bar = null;

    view7f08016a.setOnClickListener(null);
    view7f08016a = null;
  }
}
