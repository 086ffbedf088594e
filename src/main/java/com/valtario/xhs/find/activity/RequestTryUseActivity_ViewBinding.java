/*
 * Connects the trial request screen's views to the activity's fields and sends clicks on four
 * views to its click method. The constructor performs required lookups in the source tree, so a
 * missing id or a wrong view class throws at bind time. unbind nulls the fields, removes the four
 * listeners and then calls the base class. The stored target is shared with unbind and marks
 * whether unbinding has already happened.
 */
package com.valtario.xhs.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

/**
 * @Description 申请试用
 */
public class RequestTryUseActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Set to null in unbind, which makes a second unbind call throw.
   */
  private RequestTryUseActivity target;

  /**
   * Views that carry listeners from this binding, kept so unbind can remove them. The back, invite
   * and task views have no activity field.
   */
  private View stepSwitchClickView;
  private View backClickView;
  private View inviteClickView;
  private View toTaskClickView;

  /**
   * Searches the whole window through its decor view, so the content layout must already be in
   * place.
   */
  @UiThread
  public RequestTryUseActivity_ViewBinding(RequestTryUseActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RequestTryUseActivity_ViewBinding(final RequestTryUseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLl_try_use_step = Utils.findRequiredViewAsType(source, R.id.ll_try_use_step,
        "field 'mLl_try_use_step'", LinearLayout.class);

    // The step switch is both a field and a click target, so one lookup and a type check cover
    // both bindings.
    View view = Utils.findRequiredView(source, R.id.iv_try_use_step_switch,
        "field 'mIv_try_use_step_switch' and method 'click'");
    target.mIv_try_use_step_switch =
        Utils.castView(view, R.id.iv_try_use_step_switch, "field 'mIv_try_use_step_switch'",
            ImageView.class);
    stepSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to click, which dispatches on the view's id and applies its own
        // fast-click check.
        target.click(p0);
      }
    });

    target.mIv_request_try_use_goods_pic =
        Utils.findRequiredViewAsType(source, R.id.iv_request_try_use_goods_pic,
            "field 'mIv_request_try_use_goods_pic'", ImageView.class);

    target.mTv_request_try_use_goods_desc =
        Utils.findRequiredViewAsType(source, R.id.tv_request_try_use_goods_desc,
            "field 'mTv_request_try_use_goods_desc'", TextView.class);

    target.mTv_request_try_use_goods_title =
        Utils.findRequiredViewAsType(source, R.id.tv_request_try_use_goods_title,
            "field 'mTv_request_try_use_goods_title'", TextView.class);

    target.mTv_request_try_use_can_use_score =
        Utils.findRequiredViewAsType(source, R.id.tv_request_try_use_can_use_score,
            "field 'mTv_request_try_use_can_use_score'", TextView.class);

    target.mPb_request_try_use = Utils.findRequiredViewAsType(source, R.id.pb_request_try_use,
        "field 'mPb_request_try_use'", ProgressBar.class);

    target.mTv_request_try_use_need = Utils.findRequiredViewAsType(source,
            R.id.tv_request_try_use_need,
            "field 'mTv_request_try_use_need'", TextView.class);

    target.mTv_request_try_use_goods_score =
        Utils.findRequiredViewAsType(source, R.id.tv_request_try_use_goods_score,
            "field 'mTv_request_try_use_goods_score'", TextView.class);

    // The ids of these three click-only views must match the ones listed in the activity's click
    // annotation, or click's switch will not handle them.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_request_refund_invite, "method 'click'");
    inviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_request_refund_to_task, "method 'click'");
    toTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears the target first, then the fields and listeners, and calls the base class last.
   */
  @Override
  public void unbind() {
    RequestTryUseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl_try_use_step = null;
    target.mIv_try_use_step_switch = null;
    target.mIv_request_try_use_goods_pic = null;
    target.mTv_request_try_use_goods_desc = null;
    target.mTv_request_try_use_goods_title = null;
    target.mTv_request_try_use_can_use_score = null;
    target.mPb_request_try_use = null;
    target.mTv_request_try_use_need = null;
    target.mTv_request_try_use_goods_score = null;

    // The listeners captured target, so removing them drops those references from the views.
    stepSwitchClickView.setOnClickListener(null);
    stepSwitchClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
    toTaskClickView.setOnClickListener(null);
    toTaskClickView = null;

    super.unbind();
  }
}
