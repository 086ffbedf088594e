/*
 * Wires RequestRefundActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes taps on the back, choose-reason and submit views
 * to the activity's click method. unbind reverses this by detaching the listeners and clearing the
 * fields. It may run once per binding; a second call throws.
 */
package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

import me.jingbin.library.ByRecyclerView;

public class RequestRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; clearing it is how a repeated unbind is detected.
   */
  private RequestRefundActivity target;

  /**
   * The clickable views are kept here because the activity has no fields for them, and unbind
   * needs them to detach the listeners.
   */
  private View viewTitleBarBack;

  private View viewChooseRefundReason;

  private View viewRequestRefundSubmit;

  @UiThread
  public RequestRefundActivity_ViewBinding(RequestRefundActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestRefundActivity_ViewBinding(final RequestRefundActivity target, View source) {
    // The base class binds its own views before this class binds the refund screen's views.
    super(target, source);

    this.target = target;

    View view;
    // Fails if the id is absent or has another type; the description string names the field in
    // that error.
    target.mBrv_requsest_refund_pic = Utils.findRequiredViewAsType(source, R.id.brv_requsest_refund_pic, "field 'mBrv_requsest_refund_pic'", ByRecyclerView.class);
    target.mTv_request_refund_reason_title = Utils.findRequiredViewAsType(source, R.id.tv_request_refund_reason_title, "field 'mTv_request_refund_reason_title'", TextView.class);
    target.mTv_request_refund_reason = Utils.findRequiredViewAsType(source, R.id.tv_request_refund_reason, "field 'mTv_request_refund_reason'", TextView.class);
    target.mIv_request_refund_goods_pic = Utils.findRequiredViewAsType(source, R.id.iv_request_refund_goods_pic, "field 'mIv_request_refund_goods_pic'", ImageView.class);
    target.mTv_request_refund_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_request_refund_goods_name, "field 'mTv_request_refund_goods_name'", TextView.class);
    target.mTv_request_refund_goods_spec = Utils.findRequiredViewAsType(source, R.id.tv_request_refund_goods_spec, "field 'mTv_request_refund_goods_spec'", TextView.class);
    target.mTv_request_refund_price = Utils.findRequiredViewAsType(source, R.id.tv_request_refund_price, "field 'mTv_request_refund_price'", TextView.class);
    target.mEt_request_refund_price = Utils.findRequiredViewAsType(source, R.id.et_request_refund_price, "field 'mEt_request_refund_price'", EditText.class);
    target.mEt_request_refund_voucher = Utils.findRequiredViewAsType(source, R.id.et_request_refund_voucher, "field 'mEt_request_refund_voucher'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    viewTitleBarBack = view;
    // DebouncingOnClickListener filters repeated taps before calling click, and click also runs
    // its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_refund_reason, "method 'click'");
    viewChooseRefundReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_request_refund_submit, "method 'click'");
    viewRequestRefundSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RequestRefundActivity target = this.target;
    // Guards against a second unbind, since the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrv_requsest_refund_pic = null;
    target.mTv_request_refund_reason_title = null;
    target.mTv_request_refund_reason = null;
    target.mIv_request_refund_goods_pic = null;
    target.mTv_request_refund_goods_name = null;
    target.mTv_request_refund_goods_spec = null;
    target.mTv_request_refund_price = null;
    target.mEt_request_refund_price = null;
    target.mEt_request_refund_voucher = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewChooseRefundReason.setOnClickListener(null);
    viewChooseRefundReason = null;
    viewRequestRefundSubmit.setOnClickListener(null);
    viewRequestRefundSubmit = null;

    // The base class is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
