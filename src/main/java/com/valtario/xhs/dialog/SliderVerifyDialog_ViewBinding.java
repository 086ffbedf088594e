/*
 * Connects SliderVerifyDialog to its inflated layout. The constructor, run by ButterKnife.bind,
 * looks up the five required views by id and assigns them to the dialog's package-visible fields.
 * It also routes refresh clicks to the dialog's click method through a debouncing listener. unbind
 * reverses this once; a second call throws IllegalStateException.
 */
package com.valtario.xhs.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class SliderVerifyDialog_ViewBinding implements Unbinder {
  private SliderVerifyDialog target;

  private View refreshView;

  @UiThread
  public SliderVerifyDialog_ViewBinding(final SliderVerifyDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and names
    // the field in the message.
    target.mIv_slider_verify_big = Utils.findRequiredViewAsType(source, R.id.iv_slider_verify_big, "field 'mIv_slider_verify_big'", ImageView.class);
    target.mIv_slider_verify_small = Utils.findRequiredViewAsType(source, R.id.iv_slider_verify_small, "field 'mIv_slider_verify_small'", ImageView.class);
    target.mRl_slider_verify_slier_pic = Utils.findRequiredViewAsType(source, R.id.rl_slider_verify_slier_pic, "field 'mRl_slider_verify_slier_pic'", RelativeLayout.class);
    target.mRl_slider_verify = Utils.findRequiredViewAsType(source, R.id.rl_slider_verify, "field 'mRl_slider_verify'", RelativeLayout.class);
    target.mV_slider_verify_bg = Utils.findRequiredView(source, R.id.v_slider_verify_bg, "field 'mV_slider_verify_bg'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_slider_verify_refresh, "method 'click'");
    refreshView = view;
    // This listener drops extra clicks until the main thread has moved on, in addition to the
    // dialog's own PreventFastClickUtil check.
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
    SliderVerifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mIv_slider_verify_big = null;
    target.mIv_slider_verify_small = null;
    target.mRl_slider_verify_slier_pic = null;
    target.mRl_slider_verify = null;
    target.mV_slider_verify_bg = null;

    // Removing the listener stops the refresh view from holding on to the dialog.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
