/*
 * Looks up the order confirmation screen's views in a source view tree, stores them in the
 * activity's fields, and sends clicks on four of those views to the activity's single click
 * method. The constructor fills the fields. unbind undoes this by nulling each field, detaching
 * the four listeners and then letting the base class clear its own bindings. Every lookup is
 * required, so a missing id or a view of the wrong class throws at bind time, and the quoted text
 * names the field or method that needed it. The stored target is shared with unbind and also marks
 * whether unbinding has already happened.
 */
package com.valtario.xhs.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

/**
 * @Description 确认订单
 */
public class OrderConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Activity whose fields this binding fills. unbind sets it to null, so a second unbind call
   * throws instead of silently clearing again.
   */
  private OrderConfirmActivity target;

  /**
   * Views that hold this binding's click listeners, kept only so unbind can remove those
   * listeners. Three of them are the same objects also stored in activity fields.
   */
  private View chooseAddressClickView;
  private View addressClickView;
  private View confirmClickView;
  private View backClickView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. The layout
   * must already be set, or the required lookups throw.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    // The base class binds its own views from the same source before this class fills the order
    // screen's fields.
    super(target, source);

    this.target = target;

    target.mLl_order_confirm_address_tips =
        Utils.findRequiredViewAsType(source, R.id.ll_order_confirm_address_tips,
            "field 'mLl_order_confirm_address_tips'", LinearLayout.class);

    // One lookup serves both the field and the click listener. The description names both, so a
    // failure message says which bindings needed this id.
    View view = Utils.findRequiredView(source, R.id.ll_order_confirm_choose_address,
        "field 'mLl_order_confirm_choose_address' and method 'click'");
    target.mLl_order_confirm_choose_address =
        Utils.castView(view, R.id.ll_order_confirm_choose_address,
            "field 'mLl_order_confirm_choose_address'", LinearLayout.class);
    chooseAddressClickView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so click must tell the views apart by the view
        // it receives.
        target.click(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_order_confirm_address,
        "field 'mLl_order_confirm_address' and method 'click'");
    target.mLl_order_confirm_address = Utils.castView(view, R.id.ll_order_confirm_address,
        "field 'mLl_order_confirm_address'", LinearLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    target.mTv_order_confirm_address_detail =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_address_detail,
            "field 'mTv_order_confirm_address_detail'", TextView.class);

    target.mTv_order_confirm_user_name_phone =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_user_name_phone,
            "field 'mTv_order_confirm_user_name_phone'", TextView.class);

    target.mIv_order_confirm_goods_pic =
        Utils.findRequiredViewAsType(source, R.id.iv_order_confirm_goods_pic,
            "field 'mIv_order_confirm_goods_pic'", ImageView.class);

    target.mTv_order_confirm_goods_name =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_goods_name,
            "field 'mTv_order_confirm_goods_name'", TextView.class);

    target.mTv_order_confirm_goods_specs =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_goods_specs,
            "field 'mTv_order_confirm_goods_specs'", TextView.class);

    target.mTv_order_confirm_goods_num =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_goods_num,
            "field 'mTv_order_confirm_goods_num'", TextView.class);

    target.mTv_order_confirm_goods_price =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_goods_price,
            "field 'mTv_order_confirm_goods_price'", TextView.class);

    target.mTv_order_confirm_price_type =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_price_type,
            "field 'mTv_order_confirm_price_type'", TextView.class);

    target.mTv_order_confirm_all_price =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_all_price,
            "field 'mTv_order_confirm_all_price'", TextView.class);

    target.mTv_order_confirm_dis_price =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_dis_price,
            "field 'mTv_order_confirm_dis_price'", TextView.class);

    target.mTv_order_confirm_free_shipping_tag =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_free_shipping_tag,
            "field 'mTv_order_confirm_free_shipping_tag'", TextView.class);

    target.mTv_order_confirm_freight =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_freight,
            "field 'mTv_order_confirm_freight'", TextView.class);

    target.mTv_order_confirm_pay_price_front =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_pay_price_front,
            "field 'mTv_order_confirm_pay_price_front'", TextView.class);

    target.mTv_order_confirm_pay_price_after =
        Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_pay_price_after,
            "field 'mTv_order_confirm_pay_price_after'", TextView.class);

    target.mLl_tomato_tips = Utils.findRequiredViewAsType(source, R.id.ll_tomato_tips,
            "field 'mLl_tomato_tips'", LinearLayout.class);

    target.mLl_order_confirm_dis = Utils.findRequiredViewAsType(source, R.id.ll_order_confirm_dis,
            "field 'mLl_order_confirm_dis'", LinearLayout.class);

    target.mLl_order_confirm_pay_price =
        Utils.findRequiredViewAsType(source, R.id.ll_order_confirm_pay_price,
            "field 'mLl_order_confirm_pay_price'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.tv_order_confirm,
        "field 'mTv_order_confirm' and method 'click'");
    target.mTv_order_confirm =
        Utils.castView(view, R.id.tv_order_confirm, "field 'mTv_order_confirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });

    // The back button gets a listener but no activity field, so its description mentions only the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * The order matters: target is cleared first so a repeated call fails at once, then fields are
   * nulled, then listeners are removed, and the base class runs last.
   */
  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl_order_confirm_address_tips = null;
    target.mLl_order_confirm_choose_address = null;
    target.mLl_order_confirm_address = null;
    target.mTv_order_confirm_address_detail = null;
    target.mTv_order_confirm_user_name_phone = null;
    target.mIv_order_confirm_goods_pic = null;
    target.mTv_order_confirm_goods_name = null;
    target.mTv_order_confirm_goods_specs = null;
    target.mTv_order_confirm_goods_num = null;
    target.mTv_order_confirm_goods_price = null;
    target.mTv_order_confirm_price_type = null;
    target.mTv_order_confirm_all_price = null;
    target.mTv_order_confirm_dis_price = null;
    target.mTv_order_confirm_free_shipping_tag = null;
    target.mTv_order_confirm_freight = null;
    target.mTv_order_confirm_pay_price_front = null;
    target.mTv_order_confirm_pay_price_after = null;
    target.mLl_tomato_tips = null;
    target.mLl_order_confirm_dis = null;
    target.mLl_order_confirm_pay_price = null;
    target.mTv_order_confirm = null;

    // Each anonymous listener captured the final target. Removing the listeners drops those
    // references along with the views' links to this binding.
    chooseAddressClickView.setOnClickListener(null);
    chooseAddressClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    super.unbind();
  }
}
