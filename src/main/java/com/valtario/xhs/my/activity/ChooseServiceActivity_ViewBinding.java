/*
 * Connects ChooseServiceActivity to its layout through ButterKnife. Five views are looked up into
 * the activity's fields. Three clickable views, back and the two service choices, all route to the
 * activity's single click() method, which tells them apart by view id. unbind reverses all of
 * this. The one-argument constructor uses the window's decor view as the root to search.
 */
package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class ChooseServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseServiceActivity target;

  /**
   * The click views are kept so unbind can detach their listeners; the bound fields live on the
   * activity itself.
   */
  private View ivTitleBarBackView;
  private View llReturnGoodsRefundView;
  private View llReturnGoodsReturnGoodsRefundView;

  @UiThread
  public ChooseServiceActivity_ViewBinding(ChooseServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseServiceActivity_ViewBinding(final ChooseServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has a different
    // type, so the layout and field types must match.
    target.mLl_choose_service_detail =
        Utils.findRequiredViewAsType(source, R.id.ll_choose_service_detail,
            "field 'mLl_choose_service_detail'", LinearLayout.class);
    target.mRl_choose_service_state =
        Utils.findRequiredViewAsType(source, R.id.rl_choose_service_state,
            "field 'mRl_choose_service_state'", RelativeLayout.class);
    target.mIv_choose_service_goods_pic =
        Utils.findRequiredViewAsType(source, R.id.iv_choose_service_goods_pic,
            "field 'mIv_choose_service_goods_pic'", ImageView.class);
    target.mTv_choose_service_goods_name =
        Utils.findRequiredViewAsType(source, R.id.tv_choose_service_goods_name,
            "field 'mTv_choose_service_goods_name'", TextView.class);
    target.mTv_choose_service_goods_spec =
        Utils.findRequiredViewAsType(source, R.id.tv_choose_service_goods_spec,
            "field 'mTv_choose_service_goods_spec'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    ivTitleBarBackView = view;
    // ButterKnife's DebouncingOnClickListener filters repeated clicks before click() applies its
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Both service choices share click(), and the activity picks the refund type from the view id.
    view = Utils.findRequiredView(source, R.id.ll_return_goods_refund, "method 'click'");
    llReturnGoodsRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_goods_return_goods_refund, "method 'click'");
    llReturnGoodsReturnGoodsRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override public void unbind() {
    ChooseServiceActivity target = this.target;
    // Nulling the target first makes a second unbind throw rather than touch cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl_choose_service_detail = null;
    target.mRl_choose_service_state = null;
    target.mIv_choose_service_goods_pic = null;
    target.mTv_choose_service_goods_name = null;
    target.mTv_choose_service_goods_spec = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    ivTitleBarBackView.setOnClickListener(null);
    ivTitleBarBackView = null;
    llReturnGoodsRefundView.setOnClickListener(null);
    llReturnGoodsRefundView = null;
    llReturnGoodsReturnGoodsRefundView.setOnClickListener(null);
    llReturnGoodsReturnGoodsRefundView = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}
