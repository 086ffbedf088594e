/*
 * Shows one purchase order's details and lets the buyer act on it according to the order's status.
 * initView reads the order id from the launching intent, puts a network-error or loading view in
 * the state container, and asks the presenter for the detail. The result arrives in
 * getBuyOrderDetailSucc, which hides that container, stores the bean, fills the views and picks
 * the action buttons from the numeric status. Click handlers read the stored bean and the sku and
 * after-sale ids taken from it, so most actions assume a load has already succeeded. Cancel and
 * confirm-receipt pass through a confirmation dialog to setBuyOrderStatus; its success posts an
 * event that onGetMessage turns into a reload when the order id matches. At most one
 * pending-payment countdown is kept, and it is cancelled before each refill and in onDestroy.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.dialog.ChooseReasonDialogFragment;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.activity.WebActivity;
import com.valtario.xhs.find.bean.PayParamsResultBean;
import com.valtario.xhs.my.bean.BuyOrderDetailResultBean;
import com.valtario.xhs.my.bean.BuyOrderListResultBean;
import com.valtario.xhs.my.bean.TryUserOrderListResultBean;
import com.valtario.xhs.my.presenter.BuyOrderDetailPresenter;
import com.valtario.xhs.my.presenter.impl.IBuyOrderDetailPresenter;
import com.valtario.xhs.my.presenter.impl.OnChooseReasonItemClickListener;
import com.valtario.xhs.my.presenter.impl.OnTipsDialogClickistener;
import com.valtario.xhs.utils.CountDownUtil;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsDialogUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情页面
 */
public class BuyOrderDetailActivity extends BaseActivity<BuyOrderDetailPresenter> implements IBuyOrderDetailPresenter.IView, OnChooseReasonItemClickListener {
    @BindView(R.id.nsv_buy_order_detail)
    NestedScrollView mNsv_buy_order_detail;
    @BindView(R.id.tv_buy_order_detail_create_time)
    TextView mTv_buy_order_detail_create_time;
    @BindView(R.id.tv_buy_order_detail_status)
    TextView mTv_buy_order_detail_status;
    @BindView(R.id.rl_buy_order_detail_state)
    RelativeLayout mRl_buy_order_detail_state;
    @BindView(R.id.iv_order_detail_order_status)
    ImageView mIv_order_detail_order_status;
    @BindView(R.id.ll_buy_order_detail_invalid_time)
    LinearLayout mLl_buy_order_detail_invalid_time;
    @BindView(R.id.tv_buy_order_detail_invalid_time)
    TextView mTv_buy_order_detail_invalid_time;
    @BindView(R.id.iv_order_item_logistics_logo)
    ImageView mIv_order_item_logistics_logo;
    @BindView(R.id.ll_order_list_item_logistics)
    LinearLayout mLl_order_list_item_logistics;
    @BindView(R.id.tv_buy_order_detail_recipient)
    TextView mTv_buy_order_detail_recipient;
    @BindView(R.id.tv_buy_order_detail_recipient_phone)
    TextView mTv_buy_order_detail_recipient_phone;
    @BindView(R.id.tv_buy_order_detail_recipient_address)
    TextView mTv_buy_order_detail_recipient_address;
    @BindView(R.id.iv_order_list_goods_pic)
    ImageView mIv_order_list_goods_pic;
    @BindView(R.id.tv_order_list_goods_name)
    TextView mTv_order_list_goods_name;
    @BindView(R.id.tv_order_list_goods_specs)
    TextView mTv_order_list_goods_specs;
    @BindView(R.id.tv_order_list_goods_price)
    TextView mTv_order_list_goods_price;
    @BindView(R.id.tv_order_list_goods_number)
    TextView mTv_order_list_goods_number;
    @BindView(R.id.tv_buy_order_detail_freight)
    TextView mTv_buy_order_detail_freight;
    @BindView(R.id.tv_buy_order_detail_discount)
    TextView mTv_buy_order_detail_discount;
    @BindView(R.id.tv_buy_order_detail_money)
    TextView mTv_buy_order_detail_money;
    @BindView(R.id.tv_buy_order_detail_number)
    TextView mTv_buy_order_detail_number;
    @BindView(R.id.tv_buy_order_detail_pay_way)
    TextView mTv_buy_order_detail_pay_way;
    @BindView(R.id.tv_order_item_logistics_time)
    TextView mTv_order_item_logistics_time;
    @BindView(R.id.tv_order_item_logistics_content)
    TextView mTv_order_item_logistics_content;
    @BindView(R.id.tv_buy_order_detail_goods_count)
    TextView mTv_buy_order_detail_goods_count;
    @BindView(R.id.tv_buy_order_detail_to_pay)
    TextView mTv_buy_order_detail_to_pay;
    @BindView(R.id.tv_buy_order_detail_request_service)
    TextView mTv_buy_order_detail_request_service;
    @BindView(R.id.tv_buy_order_detail_confirm_get)
    TextView mTv_buy_order_detail_confirm_get;
    @BindView(R.id.tv_buy_order_detail_cancel)
    TextView mTv_buy_order_detail_cancel;
    @BindView(R.id.tv_buy_order_detail_free_shipping)
    TextView mTv_buy_order_detail_free_shipping;
    @BindView(R.id.tv_buy_order_detail_goods_total)
    TextView mTv_buy_order_detail_goods_total;
    /**
     * Order id from the "id" intent extra. Every presenter request uses it, and onGetMessage
     * compares event payloads against it.
     */
    private String mOrderId;
    /**
     * Taken from the first product's parameters-info id on each load. It stays null until then,
     * and the after-sale click refuses to start a new request while it is null.
     */
    private String mGoodsSkuId;
    /**
     * Sent as a string extra together with mServiceOrdersId when an existing after-sale record is
     * opened.
     */
    private int mServiceType;
    /**
     * When non-null after a load, the after-sale button opens that existing record instead of
     * starting a new request.
     */
    private String mServiceOrdersId;
    //用于取消订单的对话框
    private ChooseReasonDialogFragment mChooseReasonDialogFragment;
    //页面加载状态
    private View mNetErrorView;
    private View mLoadingView;
    /**
     * Only a pending-payment order whose invalid time is still ahead gets a countdown. It is
     * replaced on each such load, after the previous one is cancelled.
     */
    private CountDownUtil mCountDownUtil;
    /**
     * Null until the first successful load. Click handlers read goods, logistics and order code
     * from it.
     */
    private BuyOrderDetailResultBean mBuyOrderDetailResultBean;

    @Override
    protected BuyOrderDetailPresenter createPresenter() {
        // The presenter receives this activity as its view, and every request goes through
        // mPresenter.
        return new BuyOrderDetailPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("订单详情");
        // Read before the dialog is built, because the dialog is given this id and hands it back
        // in onChooseReasonItemClick.
        mOrderId = getIntent().getStringExtra("id");
        //取消订单，原因取自取消订单的列表
        mChooseReasonDialogFragment = new ChooseReasonDialogFragment("请选择取消订单原因", OtherUtil.getCancelOrderReasons(), this);
        // The cancel dialog carries the order id, so a chosen reason comes back already tied to
        // this order.
        mChooseReasonDialogFragment.setOrderId(mOrderId);
        //设置页面加载状态
        initPageStateView();
        // When offline at start, no request is sent. Only the error view is shown, and its retry
        // button performs the load later.
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            //先移除所有子视图
            mRl_buy_order_detail_state.removeAllViews();
            // Each state view fills the whole container, and removing the children first keeps
            // exactly one state view in it.
            mRl_buy_order_detail_state.addView(mNetErrorView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            //先移除所有子视图
            mRl_buy_order_detail_state.removeAllViews();
            mRl_buy_order_detail_state.addView(mLoadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // The response lands in getBuyOrderDetailSucc, which hides this loading container.
            mPresenter.getBuyOrderDetail(mOrderId);
        }
    }

    @OnClick({R.id.iv_title_bar_back, R.id.tv_buy_order_detail_confirm_get, R.id.tv_buy_order_detail_request_service, R.id.tv_buy_order_detail_cancel, R.id.tv_buy_order_detail_code_copy, R.id.ll_order_list_item_logistics, R.id.tv_buy_order_detail_to_pay, R.id.tv_buy_order_detail_service, R.id.ll_order_list_goods_view})
    public void click(View view) {
        // A tap that isFastClick flags is dropped before any branch runs, so a quick second tap
        // starts neither a second screen nor a second request.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.ll_order_list_goods_view:
                // Before the first load the bean is null, so a toast replaces navigation.
                if (mBuyOrderDetailResultBean == null) {
                    ToastUtil.showToast(getContext(), "商品信息读取失败");
                    return;
                }
                ArrayList<BuyOrderListResultBean.BuyOrderListItem.ProductListBean> productList =
                        mBuyOrderDetailResultBean.getProductList();
                if (productList == null || productList.size() == 0) {
                    ToastUtil.showToast(getContext(), "商品信息读取失败");
                    return;
                }
                // Only the first product's goods id is passed on, even when the order lists
                // several products. "tryUseOrBuy" is sent as "1".
                String goodsId = productList.get(0).getGoodsId();
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                bundle.putString("tryUseOrBuy", "1");
                startActivity(GoodsDetailActivity.class, bundle);
                break;
            case R.id.ll_order_list_item_logistics:
                // The logistics screen opens only when at least one trace entry exists; a missing
                // info object or an empty list shows a toast instead.
                TryUserOrderListResultBean.LogisticInfoBean logisticInfo = mBuyOrderDetailResultBean.getLogisticInfo();
                if (logisticInfo == null || (logisticInfo.getTraceList() == null || logisticInfo.getTraceList().size() <= 0)){
                    ToastUtil.showToast(getContext(),"暂无物流信息");
                    return;
                }
                ArrayList<TryUserOrderListResultBean.TraceListBean> traceList = logisticInfo.getTraceList();
                String iconImage = logisticInfo.getIconImage();
                String logisticCode = logisticInfo.getLogisticCode();
                String shipperName = logisticInfo.getShipperName();
                Bundle bundle2 = new Bundle();
                bundle2.putString("logisticCode", logisticCode);
                bundle2.putString("logisticName", shipperName);
                bundle2.putString("logisticLogo", iconImage);
                // The whole trace list goes in the bundle as a Serializable, next to the code,
                // shipper name and logo.
                bundle2.putSerializable("traceList", traceList);
                startActivity(LogisticsDetailActivity.class, bundle2);
                break;
            // Paying takes two steps: this call asks for pay parameters, and getPayParamsSucc then
            // passes them to sendPay. The "1" and "2" arguments are sent as given.
            case R.id.tv_buy_order_detail_to_pay:
                //获取订单的支付参数
                mPresenter.getPayParams(mOrderId, "1", "2");
                break;
            case R.id.tv_buy_order_detail_confirm_get:
                //确认收货
                confirmGet(mOrderId);
                break;
            case R.id.tv_buy_order_detail_cancel:
                //点击订单取消按钮
                mChooseReasonDialogFragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_buy_order_detail_code_copy:
                //复制订单号
                if (mBuyOrderDetailResultBean != null){
                    // Copying happens only when the order is loaded and has a code; otherwise the
                    // tap does nothing and shows no message.
                    if (mBuyOrderDetailResultBean.getCode() != null){
                        OtherUtil.copy(getContext(),mBuyOrderDetailResultBean.getCode());
                    }
                }
                break;
            case R.id.tv_buy_order_detail_request_service:
                //申请售后
                Bundle bundle4 = new Bundle();
                // An existing after-sale record wins: the service id and its type as a string
                // (type 2 becomes "2") open the detail screen and the method returns. Only
                // otherwise does the sku id start a new request.
                if (mServiceOrdersId != null) {
                    bundle4.putString("serviceOrdersId", mServiceOrdersId);
                    bundle4.putString("serviceType", String.valueOf(mServiceType));
                    startActivity(ServiceDetailActivity.class, bundle4);
                    return;
                }
                if (mGoodsSkuId == null) {
                    ToastUtil.showToast(getContext(), "商品Id有误，请返回重试");
                    return;
                }
                // A new after-sale request needs both the order id and the sku id taken from the
                // first product.
                bundle4.putString("orderId", mOrderId);
                bundle4.putString("goodsSkuId", mGoodsSkuId);
                startActivity(ChooseServiceActivity.class, bundle4);
                break;
            case R.id.tv_buy_order_detail_service:
                //客服，跳转到网页中
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "联系客服");
                bundle3.putString("url", "https://kf.chat-service.example/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://222&urlTitle=222&language=ZHCN&otherParams={\"agent\":\"8001\",\"peerId\":\"YOUR_PEER_ID\"}");
                // No order data is sent to the chat page, only a title and a fixed address.
                startActivity(WebActivity.class, bundle3);
                break;
        }
    }

    @Override
    public void onGetMessage(BaseEventBean eventBean) {
        // The base class handles the event first, and the switch below only adds reloads.
        super.onGetMessage(eventBean);
        //刷新订单详情
        switch (eventBean.getTag()) {
            // The literal tag 14 takes the same path as the named tags below.
            case 14:
            case FlagConfig.BUY_ORDER_COUNT_DOWN_FINISH:
            case FlagConfig.SET_BUY_ORDER_STATUS_SUCC:
            case FlagConfig.REQUEST_REFUND_SUCC:
            case FlagConfig.CANCEL_REQUEST_REFUND_SUCC:
            case FlagConfig.SUBMIT_LOGISTICS_NUM_SUCC:
                // For these tags the payload is cast to a String order id. Only a match reloads,
                // so events about other orders are ignored.
                String orderId = (String) eventBean.getObject();
                if (orderId.equals(mOrderId)) {
                    //如果传来的id是同一个，就可以去刷新
                    mPresenter.getBuyOrderDetail(mOrderId);
                }
                break;
            case FlagConfig.SERVICE_DOWN_FINISH:
                // This tag reloads unconditionally and never reads the payload.
                mPresenter.getBuyOrderDetail(mOrderId);
                break;
        }
    }

    /**
     * 初始化页面加载时候的显示
     */
    private void initPageStateView() {
        // Inflated once and reused by both initView and the retry button, so the same view is
        // added to the container again on each retry.
        mLoadingView = View.inflate(getContext(), R.layout.loading_view, null);
        mNetErrorView = TipsViewHelper.getDefault(getContext())
                .setTipsPic(R.drawable.icon_net_error)
                .setTipsText("网络出问题啦~请检查网络情况")
                .showLoad("重新加载")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PreventFastClickUtil.isFastClick()) {
                            return;
                        }
                        // Retry checks connectivity again. Offline, it keeps the error view and
                        // shows a toast; online, it swaps in the loading view and asks for the
                        // detail again.
                        if (!OtherUtil.isNetConnected(getContext())) {
                            ToastUtil.showToast(getContext(), "请检查网络连接");
                        } else {
                            //先移除所有子视图
                            mRl_buy_order_detail_state.removeAllViews();
                            mRl_buy_order_detail_state.addView(mLoadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            mPresenter.getBuyOrderDetail(mOrderId);
                        }
                    }
                })
                .initTipsView();
    }

    @Override
    public void getBuyOrderDetailSucc(BuyOrderDetailResultBean bean) {
        // On success the state container is hidden and the scrolling content is shown, whichever
        // state view was there before.
        mRl_buy_order_detail_state.setVisibility(View.GONE);
        mNsv_buy_order_detail.setVisibility(View.VISIBLE);
        // Stored before any view is filled, so the click handlers see the newest data.
        this.mBuyOrderDetailResultBean = bean;
        //订单信息
        String addTime = bean.getAddTime();
        String goodsName = bean.getGoodsName();
        String receiver = bean.getReceiver();
        String receiverPhone = bean.getReceiverPhone();
        String receiverProCityArea = bean.getReceiverProCityArea();
        String receiverAddress = bean.getReceiverAddress();
        String payType = bean.getPayType();
        String postage = bean.getPostage();
        String discount = bean.getDiscount();
        String code = bean.getCode();
        String invalidTime = bean.getInvalidTime();
        int status = bean.getStatus();
        String id = bean.getId();
        //物流信息
        TryUserOrderListResultBean.LogisticInfoBean logisticInfo =
                bean.getLogisticInfo();
        //订单的商品列表
        ArrayList<BuyOrderListResultBean.BuyOrderListItem.ProductListBean> productList =
                bean.getProductList();
        //订单页面
        mTv_buy_order_detail_create_time.setText("下单时间 | " + OtherUtil.checkStr(addTime));
        //设置优惠金额
        mTv_buy_order_detail_discount.setText("-¥" + OtherUtil.checkStr(discount));
        // The order number comes from the bean's code, the same value the copy button copies.
        mTv_buy_order_detail_number.setText(OtherUtil.checkStr(code));
        //收货人信息
        mTv_buy_order_detail_recipient.setText(OtherUtil.checkStr(receiver));
        mTv_buy_order_detail_recipient_phone.setText(OtherUtil.checkStr(receiverPhone));
        // Region and street are joined with no separator. checkStr is applied to each part.
        mTv_buy_order_detail_recipient_address.setText(OtherUtil.checkStr(receiverProCityArea) + OtherUtil.checkStr(receiverAddress));
        //设置支付方式
        if (payType.equals("1")) {
            //微信支付
            mTv_buy_order_detail_pay_way.setText("微信支付");
        }
        //设置商品信息
        if (productList != null && productList.size() > 0) {
            // Only the first product is shown, even when the list holds more.
            BuyOrderListResultBean.BuyOrderListItem.ProductListBean productListBean = productList.get(0);
            int goodsCount = productListBean.getGoodsCount();
            String price = productListBean.getPrice();
            String totalPrice = productListBean.getTotalPrice();
            String goodsImages = productListBean.getGoodsImages();
            String parametersValue = productListBean.getParametersValue();
            int serviceStatus = productListBean.getServiceStatus();
            // These three ids change only when a product exists. After a reload with an empty list
            // they keep their earlier values and still steer the after-sale button.
            mGoodsSkuId = productListBean.getGoodsParametersInfoId();
            mServiceOrdersId = productListBean.getServiceRefundId();
            mServiceType = productListBean.getServiceType();
            //价格
            mTv_buy_order_detail_money.setText("¥" + OtherUtil.checkStr(price));
            mTv_order_list_goods_price.setText("¥" + OtherUtil.checkStr(price));
            //总金额
            mTv_buy_order_detail_goods_total.setText("¥" + OtherUtil.checkStr(totalPrice));
            //商品名称
            mTv_order_list_goods_name.setText(OtherUtil.checkStr(goodsName));
            //商品数量
            mTv_order_list_goods_number.setText("x" + goodsCount);
            mTv_buy_order_detail_goods_count.setText("共 " + goodsCount + " 件商品");
            //转换图片Url
            Gson gson = new Gson();
            // goodsImages is parsed as a JSON array of URL strings. The first one is drawn
            // center-cropped with corner value 4.
            ArrayList<String> imgPicList = gson.fromJson(goodsImages, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (imgPicList.size() > 0) {
                //显示图片
                GlideUtil.displayCenterCropRoundImage(getContext(), imgPicList.get(0), 4, mIv_order_list_goods_pic);
            }
            //显示参数
            if (!OtherUtil.checkStr(parametersValue).equals("")) {
                Map<String, String> parametersValueMap = gson.fromJson(parametersValue, new TypeToken<Map<String, String>>() {
                }.getType());
                StringBuffer stringBuffer = new StringBuffer();//用于保存规格参数
                // Each entry appends "key : value ", in the map's iteration order. For example
                // {"颜色":"红","尺码":"L"} builds "颜色 : 红 尺码 : L " before trimming.
                for (Map.Entry<String, String> entry : parametersValueMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    stringBuffer.append(key + " : ");
                    stringBuffer.append(value + " ");
                }
                String str = stringBuffer.toString();
                // Drops the trailing space. Math.max keeps an empty map from producing a negative
                // end index: "" stays "".
                str = str.substring(0, Math.max(0, str.length() - 1));
                mTv_order_list_goods_specs.setText(str);
                mTv_order_list_goods_specs.setVisibility(View.VISIBLE);
            } else {
                mTv_order_list_goods_specs.setVisibility(View.INVISIBLE);
            }
            // serviceStatus values -1 to 9 each choose the after-sale button text. Any other value
            // leaves the text from the layout or the previous load.
            if (serviceStatus == -1) {
                mTv_buy_order_detail_request_service.setText("已取销申请售后");
            } else if (serviceStatus == 0) {
                mTv_buy_order_detail_request_service.setText("申请售后");
            } else if (serviceStatus == 1) {
                //后台未处理
                mTv_buy_order_detail_request_service.setText("待商家确认");
            } else if (serviceStatus == 2) {
                //申请售后成功，标记为待买家退货
                mTv_buy_order_detail_request_service.setText("待买家退货");
            } else if (serviceStatus == 3) {
                //申请售后成功，标记为待商家收货
                mTv_buy_order_detail_request_service.setText("待商家收货");
            } else if (serviceStatus == 4) {
                mTv_buy_order_detail_request_service.setText("待商家退款");
            } else if (serviceStatus == 5) {
                mTv_buy_order_detail_request_service.setText("部分退款");
            } else if (serviceStatus == 6) {
                mTv_buy_order_detail_request_service.setText("部分退货退款");
            } else if (serviceStatus == 7) {
                mTv_buy_order_detail_request_service.setText("拒绝买家申请");
            } else if (serviceStatus == 8) {
                mTv_buy_order_detail_request_service.setText("拒绝退款");
            } else if (serviceStatus == 9) {
                mTv_buy_order_detail_request_service.setText("售后完成");
            }
        }
        //判断运费
        double postagePrice = Double.parseDouble(postage);
        if (postagePrice == 0) {
            mTv_buy_order_detail_freight.setText("¥0.00");
            // OR-ing in the strike-through flag keeps the paint's other flags.
            mTv_buy_order_detail_freight.getPaint().setFlags(mTv_buy_order_detail_freight.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTv_buy_order_detail_free_shipping.setVisibility(View.VISIBLE);
        } else {
            mTv_buy_order_detail_free_shipping.setVisibility(View.GONE);
            // The strike-through flag stays on the paint across reloads, so it has to be cleared
            // here when a later load has postage.
            mTv_buy_order_detail_freight.getPaint().setFlags(mTv_buy_order_detail_freight.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mTv_buy_order_detail_freight.setText("¥" + postage);
        }
        //设置物流信息
        if (logisticInfo != null) {
            String iconImage = logisticInfo.getIconImage();
            ArrayList<TryUserOrderListResultBean.TraceListBean> traceList = logisticInfo.getTraceList();
            // The shipper logo is loaded whenever logistics info exists, even with no trace
            // entries.
            GlideUtil.displayFitCenterRoundImage(getContext(), iconImage, 4, mIv_order_item_logistics_logo);
            if (traceList != null && traceList.size() > 0) {
                // Only the first trace entry's content and time appear in the summary row.
                TryUserOrderListResultBean.TraceListBean traceListBean = traceList.get(0);
                String time = traceListBean.getTime();
                String content = traceListBean.getContent();
                mTv_order_item_logistics_content.setText(OtherUtil.checkStr(content));
                mTv_order_item_logistics_time.setText(OtherUtil.checkStr(time));
                mTv_order_item_logistics_time.setVisibility(View.VISIBLE);
            } else {
                mTv_order_item_logistics_content.setText("暂无物流信息");
                mTv_order_item_logistics_time.setVisibility(View.INVISIBLE);
            }
        } else {
            mTv_order_item_logistics_content.setText("暂无物流信息");
            mTv_order_item_logistics_time.setVisibility(View.INVISIBLE);
        }
        //先默认隐藏所有按钮
        mTv_buy_order_detail_cancel.setVisibility(View.GONE);
        mTv_buy_order_detail_to_pay.setVisibility(View.GONE);
        mTv_buy_order_detail_create_time.setVisibility(View.GONE);
        mLl_buy_order_detail_invalid_time.setVisibility(View.GONE);
        mLl_order_list_item_logistics.setVisibility(View.GONE);
        mTv_buy_order_detail_confirm_get.setVisibility(View.GONE);
        mTv_buy_order_detail_request_service.setVisibility(View.GONE);
        //设置订单状态
        mLl_order_list_item_logistics.setVisibility(View.GONE);
        // The old countdown is cancelled before a new one may start, so two timers never write the
        // same label.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        // Pending payment: invalidTime becomes epoch milliseconds. Cancel, pay and the countdown
        // appear only while that time is still ahead; once it has passed, only the status text and
        // icon change.
        if (status == 1) {
            mIv_order_detail_order_status.setImageResource(R.drawable.icon_order_wait_pay);
            mTv_buy_order_detail_status.setText("待付款");
            long time0 = OtherUtil.timeToLong(invalidTime);
            long timeNow = System.currentTimeMillis();
            if (time0 > timeNow) {
                mTv_buy_order_detail_cancel.setVisibility(View.VISIBLE);
                mTv_buy_order_detail_to_pay.setVisibility(View.VISIBLE);
                mLl_buy_order_detail_invalid_time.setVisibility(View.VISIBLE);
                // Remaining time is the gap to now, ticking each 1000 ms; an invalid time 10
                // minutes ahead gives 600000 ms. The 2 and false are passed as given, along with
                // the order id.
                mCountDownUtil = new CountDownUtil(2, false, mTv_buy_order_detail_invalid_time, id, time0 - timeNow, 1000L);
                mCountDownUtil.start();
            }
        } else if (status == 2) {
            // Waiting for shipment shows the order time and no action buttons.
            mTv_buy_order_detail_create_time.setVisibility(View.VISIBLE);
            mIv_order_detail_order_status.setImageResource(R.drawable.icon_order_wait_send);
            mTv_buy_order_detail_status.setText("待发货");
        } else if (status == 4) {
            mIv_order_detail_order_status.setImageResource(R.drawable.icon_order_wait_get);
            mTv_buy_order_detail_status.setText("待签收");
            mTv_buy_order_detail_create_time.setVisibility(View.VISIBLE);
            mLl_order_list_item_logistics.setVisibility(View.VISIBLE);
            mTv_buy_order_detail_confirm_get.setVisibility(View.VISIBLE);
            mTv_buy_order_detail_request_service.setVisibility(View.VISIBLE);
        } else if (status == 5) {
            mIv_order_detail_order_status.setImageResource(R.drawable.icon_order_get);
            mTv_buy_order_detail_status.setText("已签收");
            mTv_buy_order_detail_create_time.setVisibility(View.VISIBLE);
            mLl_order_list_item_logistics.setVisibility(View.VISIBLE);
            mTv_buy_order_detail_request_service.setVisibility(View.VISIBLE);
        } else if (status == 10) {
            mTv_buy_order_detail_create_time.setVisibility(View.VISIBLE);
            mIv_order_detail_order_status.setImageResource(R.drawable.icon_order_cancel);
            mTv_buy_order_detail_status.setText("已取消");
        } else if (status == 11) {
            mTv_buy_order_detail_create_time.setVisibility(View.VISIBLE);
            mTv_buy_order_detail_status.setText("用户取消退款");
            mIv_order_detail_order_status.setImageResource(R.drawable.icon_order_get);
        } else if (status == 12) {
            mTv_buy_order_detail_request_service.setVisibility(View.VISIBLE);
            mTv_buy_order_detail_create_time.setVisibility(View.VISIBLE);
            mTv_buy_order_detail_status.setText("部分退款");
            mIv_order_detail_order_status.setImageResource(R.drawable.icon_order_get);
        } else if (status == 13) {
            mTv_buy_order_detail_request_service.setVisibility(View.VISIBLE);
            mTv_buy_order_detail_create_time.setVisibility(View.VISIBLE);
            mTv_buy_order_detail_status.setText("已退款");
            mIv_order_detail_order_status.setImageResource(R.drawable.icon_order_get);
        } else {
            // Every other status, 3 among them, gets this text with the icon unchanged and all
            // action views hidden.
            mTv_buy_order_detail_status.setText("未知状态");
        }
    }

    @Override
    public void setBuyOrderStatusSucc(String status) {
        //用于通知其他页面更新
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.SET_BUY_ORDER_STATUS_SUCC, mOrderId));
        // "10" is the status the cancel flow sends, so only a cancel opens the result screen; a
        // receipt confirmation ("5") only posts the event.
        if (status.equals("10")) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", mOrderId);
            startActivity(CancelResultActivity.class, bundle);
        }
    }

    @Override
    public void getPayParamsSucc(PayParamsResultBean bean) {
        // Second step of paying: the parameters from getPayParams go straight to sendPay along
        // with the order id.
        mPresenter.sendPay(mOrderId, bean);
    }

    /**
     * 选择原因取消订单
     *
     * @param orderId
     * @param reason
     */
    @Override
    public void onChooseReasonItemClick(String orderId, String reason, String reasonType) {
        //弹出提示框
        TipsDialogUtil.getInstance(getContext())
                .setTipsDialogTitle("提示")
                .setTipsDialogContent("确定取消此订单吗？")
                .setNegativeStr("取消")
                .setPositiveStr("确定")
                .setExtraData(orderId)
                .showTipsDialog()
                .setOnTipsDialogClickistener(new OnTipsDialogClickistener() {
                    @Override
                    public void onTipsDialogNevativeClick() {
                        // The negative button only closes the dialog, and the order stays as it
                        // was.
                        TipsDialogUtil.hideTipsDialog();
                    }

                    @Override
                    public void onTipsDialogPositiveClick(String extra) {
                        TipsDialogUtil.hideTipsDialog();
                        // Sends status "10" with the chosen reason text. reasonType is not passed
                        // on.
                        mPresenter.setBuyOrderStatus(orderId, "10", reason);
                    }
                });
    }

    /**
     * 确认收货
     *
     * @param id
     */
    private void confirmGet(String id) {
        //弹出提示框
        TipsDialogUtil.getInstance(getContext())
                .setTipsDialogTitle("提示")
                .setTipsDialogContent("是否确认收货？")
                .setNegativeStr("取消")
                .setPositiveStr("确定")
                .setExtraData(id)
                .showTipsDialog()
                .setOnTipsDialogClickistener(new OnTipsDialogClickistener() {
                    @Override
                    public void onTipsDialogNevativeClick() {
                        // Declining closes the dialog and sends no request.
                        TipsDialogUtil.hideTipsDialog();
                    }

                    @Override
                    public void onTipsDialogPositiveClick(String extra) {
                        TipsDialogUtil.hideTipsDialog();
                        // Status "5" with an empty reason marks the order received. The reload
                        // follows from the event posted in setBuyOrderStatusSucc.
                        mPresenter.setBuyOrderStatus(id, "5", "");
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // The countdown is cancelled and dropped before the base teardown, so it stops updating
        // the label once the screen is going away.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
            mCountDownUtil = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_order_detail;
    }

    @Override
    public Context getContext() {
        // The activity is its own Context for toasts, dialogs, image loading and the network
        // check.
        return this;
    }
}
