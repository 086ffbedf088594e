/*
 * Looks up the service detail screen's views under a root view and stores them in the fields of a
 * ServiceDetailActivity, using ButterKnife's helpers. It also routes clicks on eight views to the
 * activity's single click(View) method. The constructor that takes only the activity uses its
 * window's decor view as the root. The base class binding runs first when binding and last when
 * unbinding. unbind clears every field and listener set here, and it can run only once per
 * instance.
 */
package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class ServiceDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind. Setting it to null there is how a second unbind call is
   * detected.
   */
  private ServiceDetailActivity target;

  /**
   * These eight views are kept only so unbind can remove their listeners. Four of them are also
   * stored on the activity. The back arrow, the two copy buttons and the service button are
   * referenced only here.
   */
  private View submitLogisticsNumView;
  private View cancelView;
  private View againRequestView;
  private View logisticsInfoView;
  private View backView;
  private View copyRefundIdView;
  private View copyAddressView;
  private View serviceView;

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // The decor view is the whole window, so views anywhere in the activity's layout can be found,
    // including the title bar. The content view must already be set, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    // The superclass binds its own fields on the same target and root before any field of this
    // screen is set.
    super(target, source);

    this.target = target;

    // Reused as a scratch reference for each clickable view, between finding it and attaching its
    // listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent from the root or
    // the view has a different type. The quoted string names the field in that message. Every id
    // below must therefore exist in the layout, or binding fails here instead of later with a null
    // field.
    target.mLl_service_detail = Utils.findRequiredViewAsType(source, R.id.ll_service_detail, "field 'mLl_service_detail'", LinearLayout.class);
    target.mTv_service_detail_status = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_status, "field 'mTv_service_detail_status'", TextView.class);
    target.mTv_service_detail_update_time = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_update_time, "field 'mTv_service_detail_update_time'", TextView.class);
    target.mTv_service_detail_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_status_desc, "field 'mTv_service_detail_status_desc'", TextView.class);
    target.mTv_service_detail_status_tips = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_status_tips, "field 'mTv_service_detail_status_tips'", TextView.class);
    target.mTv_service_detail_status_explain = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_status_explain, "field 'mTv_service_detail_status_explain'", TextView.class);
    target.mLl_service_detail_return_address = Utils.findRequiredViewAsType(source, R.id.ll_service_detail_return_address, "field 'mLl_service_detail_return_address'", LinearLayout.class);
    target.mTv_service_detail_refund_address = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_refund_address, "field 'mTv_service_detail_refund_address'", TextView.class);
    target.mSl_service_detail_logistics_num = Utils.findRequiredViewAsType(source, R.id.sl_service_detail_logistics_num, "field 'mSl_service_detail_logistics_num'", ShadowLayout.class);
    target.mEt_service_detail_logistics_num = Utils.findRequiredViewAsType(source, R.id.et_service_detail_logistics_num, "field 'mEt_service_detail_logistics_num'", EditText.class);
    // Views that are both stored and clickable are found first and cast second, so the same object
    // gets the field and the listener. The description names the field and the method so a failed
    // lookup reports both.
    view = Utils.findRequiredView(source, R.id.tv_service_detail_submit_logistics_num, "field 'mTv_service_detail_submit_logistics_num' and method 'click'");
    target.mTv_service_detail_submit_logistics_num = Utils.castView(view, R.id.tv_service_detail_submit_logistics_num, "field 'mTv_service_detail_submit_logistics_num'", TextView.class);
    submitLogisticsNumView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been
    // re-enabled on the main thread. A quick double tap on submit therefore reaches click only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same click method with the tapped view. The
        // activity has to tell the eight sources apart from that argument.
        target.click(clicked);
      }
    });
    target.mRv_service_detail_progress = Utils.findRequiredViewAsType(source, R.id.rv_service_detail_progress, "field 'mRv_service_detail_progress'", RecyclerView.class);
    target.mRv_service_detail_voucher = Utils.findRequiredViewAsType(source, R.id.rv_service_detail_voucher, "field 'mRv_service_detail_voucher'", RecyclerView.class);
    target.mIv_service_detail_goods_pic = Utils.findRequiredViewAsType(source, R.id.iv_service_detail_goods_pic, "field 'mIv_service_detail_goods_pic'", ImageView.class);
    target.mTv_service_detail_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_goods_name, "field 'mTv_service_detail_goods_name'", TextView.class);
    target.mTv_service_detail_goods_spec = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_goods_spec, "field 'mTv_service_detail_goods_spec'", TextView.class);
    target.mTv_service_detail_refund_id = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_refund_id, "field 'mTv_service_detail_refund_id'", TextView.class);
    target.mTv_service_detail_refund_price = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_refund_price, "field 'mTv_service_detail_refund_price'", TextView.class);
    target.mTv_service_detail_request_time = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_request_time, "field 'mTv_service_detail_request_time'", TextView.class);
    target.mTv_service_detail_voucher = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_voucher, "field 'mTv_service_detail_voucher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_detail_cancel, "field 'mTv_service_detail_cancel' and method 'click'");
    target.mTv_service_detail_cancel = Utils.castView(view, R.id.tv_service_detail_cancel, "field 'mTv_service_detail_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_detail_again_request, "field 'mTv_service_detail_again_request' and method 'click'");
    target.mTv_service_detail_again_request = Utils.castView(view, R.id.tv_service_detail_again_request, "field 'mTv_service_detail_again_request'", TextView.class);
    againRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_detail_logistics_info, "field 'mLl_service_detail_logistics_info' and method 'click'");
    target.mLl_service_detail_logistics_info = Utils.castView(view, R.id.ll_service_detail_logistics_info, "field 'mLl_service_detail_logistics_info'", LinearLayout.class);
    logisticsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.mTv_service_detail_logistics_time = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_logistics_time, "field 'mTv_service_detail_logistics_time'", TextView.class);
    target.mTv_service_detail_logistics_progress = Utils.findRequiredViewAsType(source, R.id.tv_service_detail_logistics_progress, "field 'mTv_service_detail_logistics_progress'", TextView.class);
    target.mRl_service_detail_state = Utils.findRequiredViewAsType(source, R.id.rl_service_detail_state, "field 'mRl_service_detail_state'", RelativeLayout.class);
    // These views get only a listener and no field. For example, the back arrow is looked up from
    // the same root even though it is part of the title bar.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_detail_copy_refund_id, "method 'click'");
    copyRefundIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_detail_copy_address, "method 'click'");
    copyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_detail_service, "method 'click'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  /**
   * Undoes the constructor in reverse: first this screen's fields, then the listeners, then the
   * superclass bindings.
   */
  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding instance can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a call that fails partway through still counts as
    // unbound.
    this.target = null;

    // After these assignments the activity no longer references its views. Code in the activity
    // that reads these fields after unbind gets null.
    target.mLl_service_detail = null;
    target.mTv_service_detail_status = null;
    target.mTv_service_detail_update_time = null;
    target.mTv_service_detail_status_desc = null;
    target.mTv_service_detail_status_tips = null;
    target.mTv_service_detail_status_explain = null;
    target.mLl_service_detail_return_address = null;
    target.mTv_service_detail_refund_address = null;
    target.mSl_service_detail_logistics_num = null;
    target.mEt_service_detail_logistics_num = null;
    target.mTv_service_detail_submit_logistics_num = null;
    target.mRv_service_detail_progress = null;
    target.mRv_service_detail_voucher = null;
    target.mIv_service_detail_goods_pic = null;
    target.mTv_service_detail_goods_name = null;
    target.mTv_service_detail_goods_spec = null;
    target.mTv_service_detail_refund_id = null;
    target.mTv_service_detail_refund_price = null;
    target.mTv_service_detail_request_time = null;
    target.mTv_service_detail_voucher = null;
    target.mTv_service_detail_cancel = null;
    target.mTv_service_detail_again_request = null;
    target.mLl_service_detail_logistics_info = null;
    target.mTv_service_detail_logistics_time = null;
    target.mTv_service_detail_logistics_progress = null;
    target.mRl_service_detail_state = null;

    // Each anonymous listener captures the final target parameter. Detaching the listeners stops
    // the views from keeping the activity reachable. Nulling the kept references lets this binding
    // drop the views as well.
    submitLogisticsNumView.setOnClickListener(null);
    submitLogisticsNumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    againRequestView.setOnClickListener(null);
    againRequestView = null;
    logisticsInfoView.setOnClickListener(null);
    logisticsInfoView = null;
    backView.setOnClickListener(null);
    backView = null;
    copyRefundIdView.setOnClickListener(null);
    copyRefundIdView = null;
    copyAddressView.setOnClickListener(null);
    copyAddressView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;

    // Runs last, so the base class fields are cleared only after this screen's fields and
    // listeners.
    super.unbind();
  }
}
