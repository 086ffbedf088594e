/*
 * Connects CancelResultActivity to its layout through ButterKnife. It looks up the refresh list
 * into the activity's field and routes title-bar back taps to click(), and unbind releases both.
 * The one-argument constructor binds against the window's decor view.
 */
package com.valtario.xhs.my.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

public class CancelResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CancelResultActivity target;

  private View ivTitleBarBackView;

  @UiThread
  public CancelResultActivity_ViewBinding(CancelResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelResultActivity_ViewBinding(final CancelResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming the field when the id is missing or the view has another type.
    target.mMrrv_cancel_result =
        Utils.findRequiredViewAsType(source, R.id.mrrv_cancel_result, "field 'mMrrv_cancel_result'",
            MyRefreshRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    ivTitleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override public void unbind() {
    CancelResultActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of releasing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMrrv_cancel_result = null;

    // Removing the listener drops the listener's reference to the activity.
    ivTitleBarBackView.setOnClickListener(null);
    ivTitleBarBackView = null;

    super.unbind();
  }
}
