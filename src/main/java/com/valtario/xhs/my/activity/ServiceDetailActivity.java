/*
 * Shows one after-sales request (refund only, or return and refund) and lets the user act on it.
 * initView reads the service type and request id from the launching Intent, puts a loading or
 * network-error placeholder into the state container, and asks the presenter for the detail. The
 * presenter answers through getServiceDetailSucc, which fills the texts, voucher thumbnails,
 * progress grid, optional countdown and logistics summary, then picks the visible panels from the
 * numeric status. Cancelling and submitting a tracking number each post an EventBus event when
 * they succeed and then reload the detail. A new Intent also reloads it, and so does a
 * SERVICE_DOWN_FINISH event carrying the current request id.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.enjoytoday.shadow.ShadowLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.activity.WebActivity;
import com.valtario.xhs.find.bean.BuyOrderDetailResultBean;
import com.valtario.xhs.my.adapter.ServiceDetailPicAdapter;
import com.valtario.xhs.my.adapter.ServiceDetailProgressAdapter;
import com.valtario.xhs.my.bean.ServiceDetailResultBean;
import com.valtario.xhs.my.bean.TryUserOrderListResultBean;
import com.valtario.xhs.my.presenter.ServiceDetailPresenter;
import com.valtario.xhs.my.presenter.impl.IServiceDetailPresenter;
import com.valtario.xhs.my.presenter.impl.OnTipsDialogClickistener;
import com.valtario.xhs.utils.CountDownUtil;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsDialogUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * View half of the presenter contract: the presenter calls back getServiceDetailSucc,
 * submitLogisticsNumSucc and cancelRequestSucc on this activity.
 */
public class ServiceDetailActivity extends BaseActivity<ServiceDetailPresenter> implements IServiceDetailPresenter.IView {

    @BindView(R.id.ll_service_detail)
    LinearLayout mLl_service_detail;
    @BindView(R.id.rl_service_detail_state)
    RelativeLayout mRl_service_detail_state;
    @BindView(R.id.tv_service_detail_status)
    TextView mTv_service_detail_status;
    @BindView(R.id.tv_service_detail_status_desc)
    TextView mTv_service_detail_status_desc;
    @BindView(R.id.tv_service_detail_status_tips)
    TextView mTv_service_detail_status_tips;
    @BindView(R.id.tv_service_detail_status_explain)
    TextView mTv_service_detail_status_explain;
    @BindView(R.id.ll_service_detail_return_address)
    LinearLayout mLl_service_detail_return_address;
    @BindView(R.id.tv_service_detail_refund_address)
    TextView mTv_service_detail_refund_address;
    @BindView(R.id.sl_service_detail_logistics_num)
    ShadowLayout mSl_service_detail_logistics_num;
    @BindView(R.id.et_service_detail_logistics_num)
    EditText mEt_service_detail_logistics_num;
    @BindView(R.id.tv_service_detail_submit_logistics_num)
    TextView mTv_service_detail_submit_logistics_num;
    @BindView(R.id.tv_service_detail_refund_id)
    TextView mTv_service_detail_refund_id;
    @BindView(R.id.tv_service_detail_refund_price)
    TextView mTv_service_detail_refund_price;
    @BindView(R.id.tv_service_detail_request_time)
    TextView mTv_service_detail_request_time;
    @BindView(R.id.tv_service_detail_voucher)
    TextView mTv_service_detail_voucher;
    @BindView(R.id.rv_service_detail_voucher)
    RecyclerView mRv_service_detail_voucher;
    @BindView(R.id.tv_service_detail_goods_name)
    TextView mTv_service_detail_goods_name;
    @BindView(R.id.tv_service_detail_update_time)
    TextView mTv_service_detail_update_time;
    @BindView(R.id.iv_service_detail_goods_pic)
    ImageView mIv_service_detail_goods_pic;
    @BindView(R.id.tv_service_detail_goods_spec)
    TextView mTv_service_detail_goods_spec;
    @BindView(R.id.tv_service_detail_cancel)
    TextView mTv_service_detail_cancel;
    @BindView(R.id.tv_service_detail_again_request)
    TextView mTv_service_detail_again_request;
    @BindView(R.id.rv_service_detail_progress)
    RecyclerView mRv_service_detail_progress;
    @BindView(R.id.ll_service_detail_logistics_info)
    LinearLayout mLl_service_detail_logistics_info;
    @BindView(R.id.tv_service_detail_logistics_time)
    TextView mTv_service_detail_logistics_time;
    @BindView(R.id.tv_service_detail_logistics_progress)
    TextView mTv_service_detail_logistics_progress;



    /**
     * 退款类型 1仅退款 2退货退款
     */
    private String mServiceType;
    /**
     * Id of the after-sales request. Every presenter call uses it, the copy-id button copies it,
     * event payloads are compared against it, and it is handed to the countdown.
     */
    private String mServiceOrdersId;
    /**
     * Order id, taken from the mall order on each successful load and null before the first one.
     * It is the payload of the events this screen posts and is needed by the reapply button.
     */
    private String mOrderId;
    /**
     * SKU id from the last successful load; the reapply button refuses to start while it is still
     * null.
     */
    private String mGoodsSkuId;
    private ServiceDetailProgressAdapter mServiceDetailProgressAdapter;
    private ServiceDetailPicAdapter mServiceDetailPicAdapter;
    /**
     * Voucher image paths. The same list object is refilled in place with clear and addAll, and
     * then the adapter built over it in initView is notified.
     */
    private ArrayList<String> mRequestRefunPicPaths = new ArrayList<>();
    /**
     * Progress nodes, refilled in place on each load and shown by the progress adapter created in
     * initView.
     */
    private ArrayList<ServiceDetailResultBean.ProgressNodeItem> mProgressNodeItems = new ArrayList<>();
    /**
     * Return address text for the copy button. Only the status 2 branch sets it, so in any other
     * status it keeps the value from an earlier load or stays null.
     */
    private String mCopyAddressStr;
    /**
     * At most one countdown exists at a time: any running one is cancelled before a replacement is
     * built, and again in onDestroy.
     */
    private CountDownUtil mCountDownUtil;
    /**
     * Logistics info from the last load, which may be null. The logistics row click checks for
     * that before opening the detail page.
     */
    private TryUserOrderListResultBean.LogisticInfoBean mLogisticInfo;

    /**
     * Placeholder shown in the state container when there is no network; it is built by
     * initPageStateView.
     */
    private View mNetErrorView;
    /**
     * Placeholder shown in the state container while a request is in flight; it is built by
     * initPageStateView.
     */
    private View mLoadingView;


    @Override
    protected ServiceDetailPresenter createPresenter() {
        // The presenter is given this activity so it can deliver results to the IView callbacks.
        return new ServiceDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_detail;
    }

    /**
     * The adapters are created before any data arrives, so later loads only refill their lists.
     * The serviceType extra must be present, because equals is called on it directly.
     */
    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        mServiceDetailProgressAdapter = new ServiceDetailProgressAdapter(getContext(), mProgressNodeItems);
        mServiceDetailPicAdapter = new ServiceDetailPicAdapter(getContext(), mRequestRefunPicPaths);
        mRv_service_detail_voucher.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRv_service_detail_voucher.setAdapter(mServiceDetailPicAdapter);
        Intent intent = getIntent();
        mServiceType = intent.getStringExtra("serviceType");
        mServiceOrdersId = intent.getStringExtra("serviceOrdersId");
        // Type "1" is refund only and "2" is return and refund; any other value gets the generic
        // after-sales title.
        if (mServiceType.equals("1")) {
            initTitleBarName("退款详情");
        } else if (mServiceType.equals("2")) {
            initTitleBarName("退货退款详情");
        }else {
            initTitleBarName("售后详情");
        }

        // The placeholders must exist before either branch below adds one to the state container.
        initPageStateView();

        // When offline, the error placeholder is shown and no request is made. Its reload button
        // repeats the network check and the fetch.
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            // Clearing the container first keeps exactly one placeholder in it.
            mRl_service_detail_state.removeAllViews();
            mRl_service_detail_state.addView(mNetErrorView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            return;
        }
        mRl_service_detail_state.removeAllViews();
        mRl_service_detail_state.addView(mLoadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // The result arrives in getServiceDetailSucc, which hides the state container and shows
        // the content.
        mPresenter.getServiceDetail(mServiceOrdersId);
    }

    @OnClick({R.id.iv_title_bar_back, R.id.tv_service_detail_cancel, R.id.tv_service_detail_again_request,
            R.id.tv_service_detail_copy_refund_id, R.id.tv_service_detail_copy_address,
            R.id.tv_service_detail_submit_logistics_num,R.id.tv_service_detail_service,R.id.ll_service_detail_logistics_info})
    public void click(View view) {
        // One handler serves every clickable view bound in the annotation, dispatching on the view
        // id.
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_service_detail_cancel:
                showCancelRequestDialog();
                break;
            case R.id.tv_service_detail_copy_refund_id:
                // This copies the request id held by the activity, not the code shown in the
                // refund-id text.
                OtherUtil.copy(getContext(), OtherUtil.checkStr(mServiceOrdersId));
                break;
            case R.id.tv_service_detail_again_request:
                // Both ids are filled only by a successful detail load, so this guards a tap made
                // before one has arrived.
                if (mGoodsSkuId == null || mOrderId == null) {
                    ToastUtil.showToast(getContext(), "商品及订单信息错误");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", mOrderId);
                bundle.putString("goodsSkuId", mGoodsSkuId);
                // Starts the service-choice screen again for the same order and SKU, so a new
                // request can be filed.
                startActivity(ChooseServiceActivity.class, bundle);
                break;
            case R.id.tv_service_detail_copy_address:
                // The address string exists only after a load in status 2; in other cases it is
                // missing or empty and the copy is refused.
                if (OtherUtil.checkStr(mCopyAddressStr).equals("")) {
                    ToastUtil.showToast(getContext(), "退货地址有误");
                    return;
                }
                OtherUtil.copy(getContext(), OtherUtil.checkStr(mCopyAddressStr));
                break;
            case R.id.tv_service_detail_submit_logistics_num:
                // The input is trimmed, so whitespace alone counts as empty and is rejected by the
                // check below.
                String logisticsNum = mEt_service_detail_logistics_num.getText().toString().trim();
                if (OtherUtil.checkStr(logisticsNum).equals("")) {
                    ToastUtil.showToast(getContext(), "请填写物流单号");
                    return;
                }
                // When this succeeds, submitLogisticsNumSucc reloads the detail and clears the
                // input field.
                mPresenter.submitLogisticsNum(mServiceOrdersId, logisticsNum);
                break;
            case R.id.tv_service_detail_service:
                // Opens the in-app web page with a fixed customer-service chat address and title.
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "联系客服");
                bundle1.putString("url", "https://kf.chat.example/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://222&urlTitle=222&language=ZHCN&otherParams={\"agent\":\"8001\",\"peerId\":\"YOUR_PEER_ID\"}");
                startActivity(WebActivity.class, bundle1);
                break;
            case R.id.ll_service_detail_logistics_info:
                // mLogisticInfo comes from the last load; without it there is nothing to show on
                // the logistics page.
                if (mLogisticInfo == null) {
                    ToastUtil.showToast(getContext(),"暂无物流信息");
                    return;
                }
                String logisticLogo = mLogisticInfo.getIconImage();
                String logisticCode = mLogisticInfo.getLogisticCode();
                String logisticName = mLogisticInfo.getShipperName();
                ArrayList<TryUserOrderListResultBean.TraceListBean> traceList = mLogisticInfo.getTraceList();
                Bundle bundle2 = new Bundle();
                bundle2.putString("logisticCode", logisticCode);
                bundle2.putString("logisticName", logisticName);
                bundle2.putString("logisticLogo",logisticLogo);
                // The trace list is handed over whole as a Serializable extra, so
                // LogisticsDetailActivity can list every entry, not only the first one shown here.
                bundle2.putSerializable("traceList", traceList);
                startActivity(LogisticsDetailActivity.class, bundle2);
                break;
        }
    }


    @Override
    public void onGetMessage(BaseEventBean eventBean) {
        super.onGetMessage(eventBean);
        // Only this tag is handled here. The payload is cast to String and compared with the
        // current request id, so events about other requests cause no reload.
        if (eventBean.getTag() == FlagConfig.SERVICE_DOWN_FINISH) {
            String orderId = (String) eventBean.getObject();
            if (orderId.equals(mServiceOrdersId)) {
                mPresenter.getServiceDetail(mServiceOrdersId);
            }

        }
    }

    private void initPageStateView() {
        // Both placeholders are built once and reused every time the state container is swapped.
        mLoadingView = View.inflate(getContext(), R.layout.loading_view, null);
        mNetErrorView = TipsViewHelper.getDefault(getContext())
                .setTipsPic(R.drawable.icon_net_error)
                .setTipsText("网络出问题啦~请检查网络情况")
                .showLoad("重新加载")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeated taps are dropped, so only one reload request starts.
                        if (PreventFastClickUtil.isFastClick()) {
                            return;
                        }
                        // While still offline, the error view stays in place and only a toast is
                        // shown.
                        if (!OtherUtil.isNetConnected(getContext())) {
                            ToastUtil.showToast(getContext(), "请检查网络连接");
                            return;
                        }
                        // The loading view replaces the error view before the fetch; the state
                        // container is hidden again once data arrives.
                        mRl_service_detail_state.removeAllViews();
                        mRl_service_detail_state.addView(mLoadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

                        mPresenter.getServiceDetail(mServiceOrdersId);

                    }
                })
                .initTipsView();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both ids are replaced from the new Intent before reloading, so the screen switches to
        // the newly requested service order.
        mServiceType = intent.getStringExtra("serviceType");
        mServiceOrdersId = intent.getStringExtra("serviceOrdersId");
        mPresenter.getServiceDetail(mServiceOrdersId);
    }

    @Override
    public void getServiceDetailSucc(ServiceDetailResultBean serviceDetailResultBean) {
        // The placeholder container is hidden and the content is shown on every successful load.
        mRl_service_detail_state.setVisibility(View.GONE);
        mLl_service_detail.setVisibility(View.VISIBLE);
        String createTime = serviceDetailResultBean.getCreateTime();
        mGoodsSkuId = serviceDetailResultBean.getGoodsParametersInfoId();
        String code = serviceDetailResultBean.getCode();
        String amount = serviceDetailResultBean.getAmount();
        String updateTime = serviceDetailResultBean.getUpdateTime();
        int status = serviceDetailResultBean.getStatus();
        String voucherImages = serviceDetailResultBean.getVoucherImages();
        String remark = serviceDetailResultBean.getRemark();
        String auditRemark = serviceDetailResultBean.getAuditRemark();
        ArrayList<ServiceDetailResultBean.ProgressNodeItem> progressNodes = serviceDetailResultBean.getProgressNodes();
        ServiceDetailResultBean.MallOrders mallOrders = serviceDetailResultBean.getMallOrders();
        // The mall order and its product list are read without checks, and only the first product
        // is displayed.
        mOrderId = mallOrders.getId();
        List<BuyOrderDetailResultBean.ProductListItem> productList = mallOrders.getProductList();
        BuyOrderDetailResultBean.ProductListItem productListItem = productList.get(0);
        String goodsName = productListItem.getGoodsName();
        String goodsImages = productListItem.getGoodsImages();
        String parametersValue = productListItem.getParametersValue();
        mLogisticInfo = serviceDetailResultBean.getLogisticInfo();

        mTv_service_detail_refund_id.setText(OtherUtil.checkStr(code));
        mTv_service_detail_refund_price.setText("¥ " + OtherUtil.checkStr(amount));
        mTv_service_detail_request_time.setText(OtherUtil.checkStr(createTime));
        mTv_service_detail_voucher.setText(OtherUtil.checkStr(remark));
        mTv_service_detail_goods_name.setText(OtherUtil.checkStr(goodsName));

        // The grid span equals the node count, so all nodes sit in one row: 4 nodes give 4
        // columns. Math.max keeps the span at least 1 when the list is empty.
        mProgressNodeItems.clear();
        mProgressNodeItems.addAll(progressNodes);
        mRv_service_detail_progress.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, mProgressNodeItems.size())));
        mRv_service_detail_progress.setAdapter(mServiceDetailProgressAdapter);

        //默认时间为0
        int countDownTime = 0;
        // The first node whose status is "0" supplies the countdown seconds. For example, "3600"
        // gives 3,600,000 ms with 1,000 ms ticks. If no such node exists, or its value is 0, the
        // update time is shown instead. When the node list is empty, the update-time text is left
        // as it was.
        if (progressNodes != null && progressNodes.size() > 0) {
            for (ServiceDetailResultBean.ProgressNodeItem progressNodeItem : progressNodes) {
                String progressStatus = progressNodeItem.getStatus();
                if (progressStatus.equals("0")) {
                    countDownTime = Integer.parseInt(progressNodeItem.getCountDownSeconds()) ;
                    break;
                }
            }
            if (countDownTime != 0) {
                // The previous timer is cancelled so two countdowns never write to the same
                // TextView.
                if (mCountDownUtil != null) {
                    mCountDownUtil.cancel();
                    mCountDownUtil = null;
                }
                mCountDownUtil = new CountDownUtil(4, true, mTv_service_detail_update_time, mServiceOrdersId, countDownTime*1000, 1000);
                mCountDownUtil.start();
            } else {
                // With no pending node, any countdown from an earlier load is stopped so it cannot
                // overwrite the update time set below.
                if (mCountDownUtil != null) {
                    mCountDownUtil.cancel();
                    mCountDownUtil = null;
                }
                mTv_service_detail_update_time.setText(OtherUtil.checkStr(updateTime));
            }

        }


        // The voucher images come as one comma-separated string; "a.jpg,b.jpg" gives two
        // thumbnails. When the string is empty, the list is cleared.
        if (!OtherUtil.checkStr(voucherImages).equals("")) {
            // String.split drops trailing empty parts, so "a.jpg,b.jpg," still gives two paths. An
            // empty part in the middle, as in "a.jpg,,b.jpg", stays in the list as an empty path.
            List<String> voucherList = Arrays.asList(voucherImages.split(","));
            mRequestRefunPicPaths.clear();
            mRequestRefunPicPaths.addAll(voucherList);
            mServiceDetailPicAdapter.notifyDataSetChanged();
        } else {
            mRequestRefunPicPaths.clear();
            mServiceDetailPicAdapter.notifyDataSetChanged();
        }

        // goodsImages is a JSON array of URLs, and only the first is shown, with a corner radius
        // of 4. If the string is empty or the array has no items, the image view keeps whatever it
        // had.
        if (!OtherUtil.checkStr(goodsImages).equals("")) {
            Gson gson = new Gson();
            ArrayList<String> picList = gson.fromJson(goodsImages, new TypeToken<ArrayList<String>>() {}.getType());
            if (!picList.isEmpty()) {
                String firstPic = picList.get(0);
                GlideUtil.displayCenterCropRoundImage(getContext(), firstPic, 4, mIv_service_detail_goods_pic);
            }
        }

        if (!OtherUtil.checkStr(parametersValue).equals("")) {
            Gson gson1 = new Gson();
            // parametersValue is a JSON object of spec name to value. For example,
            // {"color":"red","size":"L"} becomes "color:red size:L". Each pair is followed by a
            // space, and the substring below removes the last one.
            Map<String, String> parametersMap = gson1.fromJson(parametersValue, new TypeToken<Map<String, String>>() {}.getType());
            Set<Map.Entry<String, String>> entrySet = parametersMap.entrySet();
            StringBuffer stringBuffer = new StringBuffer();
            for (Map.Entry<String, String> entry : entrySet) {
                stringBuffer.append(entry.getKey() + ":" + entry.getValue() + " ");
            }
            String parametersValueStr = stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : "";
            mTv_service_detail_goods_spec.setText(parametersValueStr);
        }

        //根据状态显示不同UI
        mTv_service_detail_status_tips.setVisibility(View.GONE);
        // Every optional panel starts hidden on each load, so a reload after the status changes
        // leaves nothing visible from the previous status. The branches below switch on only what
        // their status needs.
        mTv_service_detail_status_explain.setVisibility(View.GONE);
        mLl_service_detail_return_address.setVisibility(View.GONE);
        mSl_service_detail_logistics_num.setVisibility(View.GONE);
        mTv_service_detail_cancel.setVisibility(View.GONE);
        mTv_service_detail_again_request.setVisibility(View.GONE);
        mRv_service_detail_progress.setVisibility(View.GONE);
        mLl_service_detail_logistics_info.setVisibility(View.GONE);

        //有物流信息显示物流信息
        if (mLogisticInfo != null) {
            // The row appears only when at least one trace exists, and the first trace entry
            // supplies the time and text shown.
            ArrayList<TryUserOrderListResultBean.TraceListBean> traceList = mLogisticInfo.getTraceList();
            if (traceList != null && traceList.size() > 0) {
                mLl_service_detail_logistics_info.setVisibility(View.VISIBLE);
                TryUserOrderListResultBean.TraceListBean traceListBean = traceList.get(0);
                String updateTimeLogistics = traceListBean.getTime();
                String logisticsProgress = traceListBean.getContent();
                mTv_service_detail_logistics_time.setText(OtherUtil.checkStr(updateTimeLogistics));
                mTv_service_detail_logistics_progress.setText(OtherUtil.checkStr(logisticsProgress));

            }
        }


        /*退款关闭 */
        if (status == -1) {
            // Status -1, the request is closed: only the reapply button is added.
            mTv_service_detail_again_request.setVisibility(View.VISIBLE);
            mTv_service_detail_status.setText("退款关闭");
            mTv_service_detail_status_desc.setText("您已撤销本次退款申请，如有问题仍未解决，您可以重新发起售后申请");
        }

        /*用户申请*/
        else if (status == 1) {
            // Status 1, waiting for the merchant: progress, tips, explanation and the cancel
            // button are shown.
            mRv_service_detail_progress.setVisibility(View.VISIBLE);
            mTv_service_detail_status_tips.setVisibility(View.VISIBLE);
            mTv_service_detail_status_explain.setVisibility(View.VISIBLE);
            mTv_service_detail_cancel.setVisibility(View.VISIBLE);

            mTv_service_detail_status.setText("请等待商家处理");
            mTv_service_detail_status_desc.setText("您已成功发起退货退款申请");
            mTv_service_detail_status_explain.setText("商家同意或超时未处理,请按照给出的退货地址退货;并请将退货运单号填写在相应位置\n如果商家拒绝,您可以修改申请,再次提交.");
            mTv_service_detail_status_tips.setText("(为了更好的售后体验,请您在申请退款前,务必与商家协商一致)");
        }
        /*商家同意*/
        else if (status == 2) {
            // Status 2, merchant agreed: the merchant address is read without a null check. The
            // copy string joins area, address and contact name directly, then two spaces and the
            // phone. The displayed text puts a line break before the contact.
            String returnProCityArea = serviceDetailResultBean.getMerchantAddress().getProCityArea();
            String returnAddress = serviceDetailResultBean.getMerchantAddress().getAddress();
            String returnContactName = serviceDetailResultBean.getMerchantAddress().getContactName();
            String returnPhone = serviceDetailResultBean.getMerchantAddress().getPhone();
            mRv_service_detail_progress.setVisibility(View.VISIBLE);
            mTv_service_detail_status_explain.setVisibility(View.VISIBLE);
            mLl_service_detail_return_address.setVisibility(View.VISIBLE);
            mSl_service_detail_logistics_num.setVisibility(View.VISIBLE);
            mCopyAddressStr = OtherUtil.checkStr(returnProCityArea) + OtherUtil.checkStr(returnAddress) + OtherUtil.checkStr(returnContactName) + "  " + OtherUtil.checkStr(returnPhone);

            mTv_service_detail_status.setText("请您寄回商品并填写物流单号");
            mTv_service_detail_status_desc.setText("商家已同意您的退货退款申请");
            mTv_service_detail_status_explain.setText("请按照下方给出的退货地址；并请将退货运单号填写在下方相应位置");
            mTv_service_detail_refund_address.setText(OtherUtil.checkStr(returnProCityArea) + OtherUtil.checkStr(returnAddress) + "\n" + OtherUtil.checkStr(returnContactName) + "  " + OtherUtil.checkStr(returnPhone));
        }
        /*退货中*/
        else if (status == 3) {
            // Status 3, goods sent back: the tracking-number field stays visible and its submit
            // button is relabelled as "modify tracking number".
            mTv_service_detail_status_explain.setVisibility(View.VISIBLE);
            mSl_service_detail_logistics_num.setVisibility(View.VISIBLE);
            mRv_service_detail_progress.setVisibility(View.VISIBLE);
            mTv_service_detail_status.setText("等待商家收货后确认退款");
            mTv_service_detail_status_desc.setText("您的退货商品已寄出，请等待商家处理");
            mTv_service_detail_status_explain.setText("商家会在收到退货商品，并检查无误后，确认退款;\n如果商家拒绝，您可以联系客服，发起申诉.");
            mTv_service_detail_submit_logistics_num.setText("修改物流单号");
        }
        else if (status == 4) {
            // Status 4 depends on the service type. Type "1" also shows the tips and explanation,
            // while type "2" sets only the two status texts.
            mRv_service_detail_progress.setVisibility(View.VISIBLE);
            if (mServiceType.equals("1")) {
                mTv_service_detail_status_tips.setVisibility(View.VISIBLE);
                mTv_service_detail_status_explain.setVisibility(View.VISIBLE);
                mTv_service_detail_status.setText("请等待商家处理");
                mTv_service_detail_status_desc.setText("您已成功发起退款申请");
                mTv_service_detail_status_tips.setText("(为了更好的售后体验,请您在申请退款前,务必与商家协商一致)");
                mTv_service_detail_status_explain.setText("商家同意或超时未处理，系统将自动将退款原路径打回；\n如果商家拒绝，您可以重新修改申请，再次提交.");
            } else if (mServiceType.equals("2")) {
                mTv_service_detail_status.setText("等待商家收货后确认退款");
                mTv_service_detail_status_desc.setText("您的退货商品已寄出，请等待商家处理");
            }
        }
        /*拒绝退款*/
        else if (status == 7) {
            // Status 7, return refused: the audit remark is shown as the reason, and reapplying is
            // offered.
            mRv_service_detail_progress.setVisibility(View.VISIBLE);
            mTv_service_detail_status.setText("退款失败");
            mTv_service_detail_status_desc.setText("商家拒绝了您的退货退款申请，如有疑问，请联系客服处理");
            mTv_service_detail_status_explain.setText("理由:\n"+OtherUtil.checkStr(auditRemark));
            mTv_service_detail_status_explain.setVisibility(View.VISIBLE);
            mTv_service_detail_again_request.setVisibility(View.VISIBLE);
        }
        /*退款失败*/
        else if (status == 8) {
            // Status 8, refund refused: the reason is shown as in status 7, but no reapply button
            // appears.
            mRv_service_detail_progress.setVisibility(View.VISIBLE);
            mTv_service_detail_status.setText("退款失败");
            mTv_service_detail_status_desc.setText("商家拒绝了您的退款申请，如有疑问，请联系客服处理");
            mTv_service_detail_status_explain.setText("理由:\n"+OtherUtil.checkStr(auditRemark));
            mTv_service_detail_status_explain.setVisibility(View.VISIBLE);
        }
        /*退款成功*/
        else if (status == 5) {
            // Statuses 5 and 9 show the same success texts. Any status without a branch here keeps
            // the status texts from the previous load, with every optional panel hidden.
            mRv_service_detail_progress.setVisibility(View.VISIBLE);
            mTv_service_detail_status.setText("退款成功");
            mTv_service_detail_status_desc.setText("退款将在3-5个工作日，按照原路径，返回至您的付款账户，请注意查收");
        }
        /*退货退款成功*/
        else if (status == 6) {
            // Status 6, return and refund completed: the same three-to-five-working-day notice as
            // a refund success.
            mRv_service_detail_progress.setVisibility(View.VISIBLE);
            mTv_service_detail_status.setText("退货退款成功");
            mTv_service_detail_status_desc.setText("退款将在3-5个工作日，按照原路径，返回至您的付款账户，请注意查收");
        }
        /*退款成功*/
        else if (status == 9) {
            mRv_service_detail_progress.setVisibility(View.VISIBLE);
            mTv_service_detail_status.setText("退款成功");
            mTv_service_detail_status_desc.setText("退款将在3-5个工作日，按照原路径，返回至您的付款账户，请注意查收");
        }
    }

    @Override
    public void submitLogisticsNumSucc() {
        // Other screens are told the tracking number was submitted for this order. The detail is
        // then refetched so the new status is shown, and the input is cleared.
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.SUBMIT_LOGISTICS_NUM_SUCC, mOrderId));
        mPresenter.getServiceDetail(mServiceOrdersId);
        mEt_service_detail_logistics_num.setText("");
    }

    private void showCancelRequestDialog() {
        // A confirm dialog is shown. The negative button only closes it, while the positive button
        // closes it and asks the presenter to cancel this request.
        TipsDialogUtil.getInstance(getContext())
                .setTipsDialogTitle("提示")
                .setTipsDialogContent("您确认取消售后申请吗？")
                .setNegativeStr("取消")
                .setPositiveStr("确定")
                .showTipsDialog()
                .setOnTipsDialogClickistener(new OnTipsDialogClickistener() {
                    @Override
                    public void onTipsDialogNevativeClick() {
                        TipsDialogUtil.hideTipsDialog();
                    }

                    @Override
                    public void onTipsDialogPositiveClick(String extraData) {
                        TipsDialogUtil.hideTipsDialog();
                        mPresenter.cancelRequest(mServiceOrdersId);
                    }
                });
    }

    @Override
    public void cancelRequestSucc() {
        // After the toast, listeners are notified with the order id, and the detail is reloaded so
        // the closed status appears.
        ToastUtil.showToast(getContext(), "撤销申请成功");
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.CANCEL_REQUEST_REFUND_SUCC, mOrderId));
        mPresenter.getServiceDetail(mServiceOrdersId);
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the activity is torn down, so it no longer ticks into
        // this screen's TextView.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
            mCountDownUtil = null;
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        // The activity itself is the Context given to adapters, utilities and dialogs.
        return this;
    }
}
