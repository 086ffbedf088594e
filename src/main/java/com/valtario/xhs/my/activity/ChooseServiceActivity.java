/*
 * Lets the user choose between a refund and a return-with-refund for one ordered item. initView
 * reads the order and SKU ids and builds the loading and network-error views. Then it either shows
 * the error view when offline, or shows loading and asks the presenter for the item's after-sale
 * details. getServiceGoodsInfoSucc keeps the returned bean, swaps the state container for the
 * detail panel, and fills in the name, first picture and spec line. Both choice buttons hand that
 * bean to RequestRefundActivity, and the page closes itself when a refund-success event arrives.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.my.bean.ServiceGoodsDetailResultBean;
import com.valtario.xhs.my.presenter.ChooseServicePresenter;
import com.valtario.xhs.my.presenter.impl.IChooseServicePresenter;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

public class ChooseServiceActivity extends BaseActivity<ChooseServicePresenter>
    implements IChooseServicePresenter.IView {

  @BindView(R.id.ll_choose_service_detail) LinearLayout mLl_choose_service_detail;
  @BindView(R.id.rl_choose_service_state) RelativeLayout mRl_choose_service_state;
  @BindView(R.id.iv_choose_service_goods_pic) ImageView mIv_choose_service_goods_pic;
  @BindView(R.id.tv_choose_service_goods_name) TextView mTv_choose_service_goods_name;
  @BindView(R.id.tv_choose_service_goods_spec) TextView mTv_choose_service_goods_spec;

  private View mLoadingView;
  private View mNetErrorView;

  private String mOrderId;
  private String mGoodsSkuId;
  /**
   * This stays null until the presenter's success callback, and both choice buttons check it
   * before use.
   */
  private ServiceGoodsDetailResultBean mServiceGoodsDetailResultBean;

  @Override protected int getContentViewId() {
    return R.layout.activity_choose_service;
  }

  @Override protected ChooseServicePresenter createPresenter() {
    return new ChooseServicePresenter(this);
  }

  @Override protected void initView() {
    super.initView();
    setStatusColor(R.color.white);
    initTitleBarName("选择服务");

    Intent intent = getIntent();
    mOrderId = intent.getStringExtra("orderId");
    mGoodsSkuId = intent.getStringExtra("goodsSkuId");

    // This must run before the connectivity check below, which adds mNetErrorView or mLoadingView
    // to the container.
    initPageStateView();

    if (!OtherUtil.isNetConnected(getContext())) {
      ToastUtil.showToast(getContext(), "请检查网络连接");
      // Views are removed before adding, so the container holds one state view at a time.
      mRl_choose_service_state.removeAllViews();
      // MATCH_PARENT for width and height, so the state view fills the container.
      mRl_choose_service_state.addView(mNetErrorView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      // An offline start sends no request; only the retry button in the error view can start it
      // later.
      return;
    }
    mRl_choose_service_state.removeAllViews();
    mRl_choose_service_state.addView(mLoadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

    mPresenter.getServiceGoodsInfo(mOrderId, mGoodsSkuId);
  }

  @OnClick({ R.id.iv_title_bar_back, R.id.ll_return_goods_refund, R.id.ll_return_goods_return_goods_refund }) public void click(
      View view) {
    if (PreventFastClickUtil.isFastClick()) return;
    switch (view.getId()) {
      case R.id.iv_title_bar_back:// 返回
        finish();
        break;
      case R.id.ll_return_goods_refund:// 退款
        if (mServiceGoodsDetailResultBean == null) {
          ToastUtil.showToast(getContext(), "获取售后商品，请求失败");
          return;
        }
        Bundle bundle = new Bundle();
        // Type "1" is sent for refund, and the return-goods case below sends "2". Both pass the
        // same bean under "serviceGoodsDetail". This page stays open until the success event
        // handled in onGetMessage.
        bundle.putString("refundType", "1");
        bundle.putSerializable("serviceGoodsDetail", mServiceGoodsDetailResultBean);
        startActivity(RequestRefundActivity.class, bundle);
        break;
      case R.id.ll_return_goods_return_goods_refund:// 退货退款
        if (mServiceGoodsDetailResultBean == null) {
          ToastUtil.showToast(getContext(), "获取售后商品，请求失败");
          return;
        }
        bundle = new Bundle();
        bundle.putString("refundType", "2");
        bundle.putSerializable("serviceGoodsDetail", mServiceGoodsDetailResultBean);
        startActivity(RequestRefundActivity.class, bundle);
        break;
    }
  }

  @Override public void onGetMessage(BaseEventBean eventBean) {
    super.onGetMessage(eventBean);
    if (eventBean.getTag() == FlagConfig.REQUEST_REFUND_SUCC) {// 收到事件 39 时关闭该页面
      finish();
    }
  }

  private void initPageStateView() {
    mLoadingView = View.inflate(getContext(), R.layout.loading_view, null);
    // The error view's button repeats the initView path: it checks the network again, shows the
    // loading view and resends the same request with the stored ids.
    mNetErrorView = TipsViewHelper.getDefault(this)
        .setTipsPic(R.drawable.icon_net_error)
        .setTipsText("网络出问题啦~请检查网络情况")
        .showLoad("重新加载")
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (PreventFastClickUtil.isFastClick()) return;
            if (!OtherUtil.isNetConnected(getContext())) {
              ToastUtil.showToast(getContext(), "请检查网络连接");
              return;
            }
            mRl_choose_service_state.removeAllViews();
            mRl_choose_service_state.addView(mLoadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            mPresenter.getServiceGoodsInfo(mOrderId, mGoodsSkuId);
          }
        })
        .initTipsView();
  }

  @Override public Context getContext() {
    return this;
  }

  // 获取售后商品详情成功
  @Override public void getServiceGoodsInfoSucc(
      ServiceGoodsDetailResultBean serviceGoodsDetailResultBean) {
    mServiceGoodsDetailResultBean = serviceGoodsDetailResultBean;
    // The detail panel and state container swap visibility here; until then the state container
    // keeps the loading view.
    mLl_choose_service_detail.setVisibility(View.VISIBLE);
    mRl_choose_service_state.setVisibility(View.GONE);

    String goodsName = serviceGoodsDetailResultBean.getGoodsName();
    String goodsImages = serviceGoodsDetailResultBean.getGoodsImages();
    String parametersValue = serviceGoodsDetailResultBean.getParametersValue();
    mTv_choose_service_goods_name.setText(OtherUtil.checkStr(goodsName));
    // goodsImages is parsed as a JSON array of strings, and only the first entry is shown, with 4
    // passed as the rounding value. An empty string or empty array leaves the image view as laid
    // out.
    if (!OtherUtil.checkStr(goodsImages).equals("")) {
      Gson gson = new Gson();
      ArrayList<String> picList =
          gson.fromJson(goodsImages, new TypeToken<ArrayList<String>>() {
          }.getType());
      if (picList != null && !picList.isEmpty()) {
        GlideUtil.displayCenterCropRoundImage(getContext(), picList.get(0), 4,
            mIv_choose_service_goods_pic);
      }
    }
    // When parametersValue is empty, the spec view keeps whatever text the layout gave it.
    if (!OtherUtil.checkStr(parametersValue).equals("")) {
      Gson gson = new Gson();
      Map<String, String> parameters = gson.fromJson(parametersValue, new TypeToken<Map<String, String>>() {
      }.getType());
      // Each entry of the parsed JSON object is appended as "key:value " with a space. For
      // example, {"color":"red","size":"M"} builds "color:red size:M ", which the step below trims
      // to "color:red size:M".
      StringBuffer stringBuffer = new StringBuffer();
      for (Map.Entry<String, String> entry : parameters.entrySet()) {
        stringBuffer.append(entry.getKey() + ":" + entry.getValue() + " ");
      }
      // 去掉末尾多余的空格
      String parameterValue = stringBuffer.length() > 0
          ? stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1)
          : "";
      mTv_choose_service_goods_spec.setText(parameterValue);
    }
  }
}
