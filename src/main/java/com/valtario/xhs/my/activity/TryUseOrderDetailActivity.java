/*
 * Shows one trial-use order and lets the user act on it. initView reads the order id and the
 * user's score, sets up the helper list, and puts a loading or network-error view in the state
 * container. It then asks the presenter for the order detail. getTryUseOrderDetailSucc stores the
 * returned bean, fills the fixed fields, hides every optional section, and then reveals only the
 * sections chosen by status and tryStatus, sometimes starting a countdown. Clicks either open
 * other screens or send presenter requests. onGetMessage reloads the detail when an event's order
 * id matches, and writes countdown ticks into the hour, minute and second fields.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.choose.activity.TestDetailActivity;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.activity.OrderConfirmActivity;
import com.valtario.xhs.find.activity.WebActivity;
import com.valtario.xhs.my.adapter.TryUseOrderDetailHelpListAdapter;
import com.valtario.xhs.my.bean.TryUseOrderDetailResultBean;
import com.valtario.xhs.my.bean.TryUserOrderListResultBean;
import com.valtario.xhs.my.presenter.TryUseOrderDetailPresenter;
import com.valtario.xhs.my.presenter.impl.ITryUseOrderDetailPresenter;
import com.valtario.xhs.utils.CountDownUtil;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 试用订单详情
 */
public class TryUseOrderDetailActivity extends BaseActivity<TryUseOrderDetailPresenter> implements ITryUseOrderDetailPresenter.IView {

    @BindView(R.id.tv_try_order_detail_order_number)
    TextView mTv_try_order_detail_order_number;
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
    @BindView(R.id.ll_order_list_item_logistics)
    LinearLayout mLl_order_list_item_logistics;
    @BindView(R.id.iv_order_item_logistics_logo)
    ImageView mIv_order_item_logistics_logo;
    @BindView(R.id.tv_order_item_logistics_content)
    TextView mTv_order_item_logistics_content;
    @BindView(R.id.tv_order_item_logistics_time)
    TextView mTv_order_item_logistics_time;
    @BindView(R.id.tv_try_use_order_detail_recipient_phone)
    TextView mTv_try_use_order_detail_recipient_phone;
    @BindView(R.id.tv_try_use_order_detail_recipient_address)
    TextView mTv_try_use_order_detail_recipient_address;
    @BindView(R.id.tv_try_use_order_detail_friend)
    TextView mTv_try_use_order_detail_friend;
    @BindView(R.id.tv_try_use_order_detail_help_count)
    TextView mTv_try_use_order_detail_help_count;
    @BindView(R.id.ll_try_use_order_detail_recipient_info)
    LinearLayout mLl_try_use_order_detail_recipient_info;
    @BindView(R.id.ll_try_use_order_detail_postage)
    LinearLayout mLl_try_use_order_detail_postage;
    @BindView(R.id.ll_invite_friend_to_help_view)
    LinearLayout mLl_invite_friend_to_help_view;
    @BindView(R.id.ll_try_use_order_detail_add_list)
    LinearLayout mLl_try_use_order_detail_add_list;
    @BindView(R.id.ll_try_use_order_detail_has_score)
    LinearLayout mLl_try_use_order_detail_has_score;
    @BindView(R.id.ll_try_use_order_detail_need_score)
    LinearLayout mLl_try_use_order_detail_need_score;
    @BindView(R.id.ll_try_use_detail_exchange_score)
    LinearLayout mLl_try_use_detail_exchange_score;//兑换积分布局

    @BindView(R.id.rl_try_use_order_detail_state)
    RelativeLayout mRl_try_use_order_detail_state;
    @BindView(R.id.tv_try_use_order_detail_status)
    TextView mTv_try_use_order_detail_status;
    @BindView(R.id.iv_try_use_order_detail_status)
    ImageView mIv_try_use_order_detail_status;
    @BindView(R.id.tv_try_use_order_detail_hour)
    TextView mTv_try_use_order_detail_hour;
    @BindView(R.id.tv_try_use_order_detail_minute)
    TextView mTv_try_use_order_detail_minute;
    @BindView(R.id.tv_try_use_order_detail_second)
    TextView mTv_try_use_order_detail_second;
    @BindView(R.id.rv_try_use_order_detail_help_list)
    RecyclerView mRv_try_use_order_detail_help_list;
    /**
     * Order id taken from the intent extra "id". It goes into every presenter request and is
     * compared with the order id carried by events in onGetMessage.
     */
    private String mOrderId;
    @BindView(R.id.nsv_try_use_order_detail)
    NestedScrollView mNsv_try_use_order_detail;
    @BindView(R.id.tv_try_order_detail_create_time)
    TextView mTv_try_order_detail_create_time;
    @BindView(R.id.tv_try_order_detail_exchange_score)
    TextView mTv_try_order_detail_exchange_score; //兑换积分
    @BindView(R.id.tv_try_use_order_detail_has_score)
    TextView mTv_try_use_order_detail_has_score;   // 已有积分
    @BindView(R.id.tv_try_use_order_detail_need_score)
    TextView mTv_try_use_order_detail_need_score;  // 所需积分
    @BindView(R.id.tv_try_use_order_detail_postage)
    TextView mTv_try_use_order_detail_postage; // 邮费
    @BindView(R.id.tv_try_use_order_detail_disparity)
    TextView mTv_try_use_order_detail_disparity; // 积分差的提示
    @BindView(R.id.tv_try_use_order_detail_recipient)
    TextView mTv_try_use_order_detail_recipient; //收货人
    @BindView(R.id.tv_try_use_order_detail_free_shipping)
    TextView mTv_try_use_order_detail_free_shipping;
    @BindView(R.id.tv_try_use_order_detail_cancel)
    TextView mTv_try_use_order_detail_cancel;
    @BindView(R.id.tv_try_use_order_detail_confirm_address)
    TextView mTv_try_use_order_detail_confirm_address;
    @BindView(R.id.tv_try_use_order_detail_sure_address)
    TextView mTv_try_use_order_detail_sure_address;
    @BindView(R.id.tv_try_use_order_detail_invite)
    TextView mTv_try_use_order_detail_invite;
    @BindView(R.id.tv_try_use_order_detail_sure_get)
    TextView mTv_try_use_order_detail_sure_get; // 确认收货
    @BindView(R.id.tv_try_use_order_detail_submit_test_report)
    TextView mTv_try_use_order_detail_submit_test_report; // 提交测评报告
    /**
     * Last loaded order detail. It stays null until the first successful load, so the click
     * handlers that read it check for null first.
     */
    private TryUseOrderDetailResultBean mTryUseOrderDetailResultBean;
    //助力列表
    private ArrayList<TryUseOrderDetailResultBean.HelpListBean> mHelpListBeans = new ArrayList<>();
    /**
     * Built in initView around the same mHelpListBeans instance. Refreshes therefore clear and
     * refill that list in place and call notifyDataSetChanged, rather than replacing the list.
     */
    private TryUseOrderDetailHelpListAdapter mTryUseOrderDetailHelpListAdapter;
    //加载页面
    private View mLoadingView;
    //网络错误页面
    private View mNetErrorView;
    /**
     * User score string read once in initView. getTryUseOrderDetailSucc parses it as an int for
     * the gap text and the exchange check. A reload does not re-read it.
     */
    private String mUserScore;
    /**
     * Holds at most one running countdown. Each branch that creates a new one cancels the previous
     * one first, and onDestroy cancels whichever is left.
     */
    private CountDownUtil mCountDownUtil;


    /**
     * The presenter is built with this activity as its view. Results come back through the IView
     * methods getTryUseOrderDetailSucc and setTryUseOrderStatusSucc below.
     */
    @Override
    protected TryUseOrderDetailPresenter createPresenter() {
        return new TryUseOrderDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_try_use_order_detail;
    }

    /**
     * Returns the activity itself, which serves as the Context for toasts, Glide loads, the
     * adapter and network checks.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Setup order matters here: the order id and score are read and the adapter is attached before
     * any request is sent, because the success callback relies on all three.
     */
    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("订单详情");
        //获取跳转携带的参数
        mOrderId = getIntent().getStringExtra("id");
        //获取当前用户信息
        mUserScore = getUserInfo().getScore();
        //初始化助力列表
        mTryUseOrderDetailHelpListAdapter = new TryUseOrderDetailHelpListAdapter(getContext(), mHelpListBeans);
        // A horizontal LinearLayoutManager, so helper entries scroll sideways in one row.
        mRv_try_use_order_detail_help_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRv_try_use_order_detail_help_list.setAdapter(mTryUseOrderDetailHelpListAdapter);

        // Both views must exist before the branch below, because each branch inserts one of them
        // into the state container.
        initPageStateView();
        // When offline, no request is sent. The error view stays in place until its retry button
        // finds a connection.
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            // Clearing the container first keeps exactly one state view in it at a time.
            mRl_try_use_order_detail_state.removeAllViews();
            mRl_try_use_order_detail_state.addView(mNetErrorView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            mRl_try_use_order_detail_state.removeAllViews();
            mRl_try_use_order_detail_state.addView(mLoadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            //获取试用订单详情
            mPresenter.getTryUseOrderDetail(mOrderId);
        }

    }

    /**
     * ButterKnife sends taps on every id listed here to this single method. The switch tells them
     * apart by view id.
     */
    @OnClick(value = {R.id.iv_title_bar_back,
            R.id.ll_order_list_goods_view,         //点击查看商品详情
            R.id.ll_order_list_item_logistics,     //点击查看物流信息
            R.id.tv_try_use_order_detail_service,  //联系客服
            R.id.tv_try_use_order_detail_submit_test_report, //提交测评报告
            R.id.tv_try_use_order_detail_invite,    //邀请好友帮忙
            R.id.tv_try_use_order_detail_cancel,    //取消订单
            R.id.tv_try_use_order_detail_sure_get,  //确认收货
            R.id.tv_try_use_order_detail_sure_address,  //确认地址
            R.id.tv_try_use_order_detail_confirm_address,  //确认收货地址
            R.id.tv_try_order_detail_copy_number//复制订单号
    })
    public void click(View view) {
        // Taps that arrive too quickly after the previous one are dropped, so one press does not
        // open a screen or send a request twice.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Copies the order code only once a detail has loaded and its code is non-null. Before
            // that, the tap does nothing.
            case R.id.tv_try_order_detail_copy_number:
                //复制订单号
                if (mTryUseOrderDetailResultBean != null && mTryUseOrderDetailResultBean.getCode() != null) {
                    OtherUtil.copy(getContext(), mTryUseOrderDetailResultBean.getCode());
                }
                break;
            case R.id.iv_title_bar_back:
                finish();
                break;
            // Opens the goods detail screen. Both the loaded bean and its goods parameters must be
            // present; if either is missing, a toast is shown instead.
            case R.id.ll_order_list_goods_view:
                //查看商品详细信息
                if (mTryUseOrderDetailResultBean == null) {
                    ToastUtil.showToast(getContext(), "商品信息读取失败");
                    return;
                }
                TryUserOrderListResultBean.GoodsParametersInfoBean goodsParametersInfo = mTryUseOrderDetailResultBean.getGoodsParametersInfo();
                if (goodsParametersInfo == null) {
                    ToastUtil.showToast(getContext(), "商品信息读取失败");
                    return;
                }
                String goodsId = goodsParametersInfo.getGoodsId();
                String id = goodsParametersInfo.getId();//商品参数ID
                Bundle b = new Bundle();
                b.putString("goodsId", goodsId);
                b.putString("id", id);
                // The literal "2" is passed through as the tryUseOrBuy extra to
                // GoodsDetailActivity.
                b.putString("tryUseOrBuy", "2");
                startActivity(GoodsDetailActivity.class, b);
                break;
            // Opens the logistics screen only when there is at least one trace entry. A null
            // order, null logistic info, null trace list or empty trace list all show the same "no
            // logistics" toast.
            case R.id.ll_order_list_item_logistics:
                //查看物流详情
                TryUserOrderListResultBean.MallOrdersBean mallOrders = mTryUseOrderDetailResultBean.getMallOrders();
                if (mallOrders == null || mallOrders.getLogisticInfo() == null
                        || mallOrders.getLogisticInfo().getTraceList() == null
                        || mallOrders.getLogisticInfo().getTraceList().size() == 0) {
                    ToastUtil.showToast(getContext(), "暂无物流信息");
                    return;
                }
                TryUserOrderListResultBean.LogisticInfoBean logisticInfo = mallOrders.getLogisticInfo();
                ArrayList<TryUserOrderListResultBean.TraceListBean> traceList = logisticInfo.getTraceList();
                String iconImage = logisticInfo.getIconImage();
                String logisticCode = logisticInfo.getLogisticCode();
                String shipperName = logisticInfo.getShipperName();
                Bundle b1 = new Bundle();
                b1.putString("logisticCode", logisticCode);
                b1.putString("logisticName", shipperName);
                b1.putString("logisticLogo", iconImage);
                // ArrayList implements Serializable, so the whole trace list can go into the
                // Bundle as a single extra.
                b1.putSerializable("traceList", traceList);
                startActivity(LogisticsDetailActivity.class, b1);
                break;
            // Opens the in-app web screen with the support title and a fixed chat address.
            case R.id.tv_try_use_order_detail_service:
                Bundle b2 = new Bundle();
                b2.putString("title", "联系客服");
                b2.putString("url", "https://chat.support.example/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://222&urlTitle=222&language=ZHCN&otherParams={\"agent\":\"8001\",\"peerId\":\"YOUR_PEER_ID\"}");
                startActivity(WebActivity.class, b2);
                break;
            // Routing depends on goodsType. For "1", a tryStatus of 20 (shown as 试用完成) opens the
            // report view. Any other tryStatus opens the submit screen with the goods parameter id
            // and order id. For "2", the waiting-test list opens. Any other type, or a missing
            // bean or missing goods parameters, does nothing.
            case R.id.tv_try_use_order_detail_submit_test_report:
                //提交或查看测评报告
                if (mTryUseOrderDetailResultBean != null) {
                    if (mTryUseOrderDetailResultBean.getGoodsParametersInfo() != null) {
                        int tryStatus = mTryUseOrderDetailResultBean.getTryStatus();
                        String goodsType = mTryUseOrderDetailResultBean.getGoodsParametersInfo().getGoodsType();
                        Bundle bundle = new Bundle();
                        if (goodsType.equals("1")) {
                            String goodsParamsId = mTryUseOrderDetailResultBean.getGoodsParametersInfo().getId();
                            if (tryStatus == 20) {
                                bundle.putString("orderId", mOrderId);
                                startActivity(TestDetailActivity.class, bundle);
                            } else {
                                bundle.putString("goodsId", goodsParamsId);
                                bundle.putString("orderId", mOrderId);
                                startActivity(SubmitTestActivity.class, bundle);
                            }
                        } else if (goodsType.equals("2")) {
                            bundle.putString("orderId", mOrderId);
                            startActivity(WaitTestListActivity.class, bundle);
                        }
                    }
                }
                break;

            // Sends the order id and the current login token to the presenter's invite request.
            case R.id.tv_try_use_order_detail_invite://邀请好友帮忙
                mPresenter.inviteFriendHelp(mOrderId, getToken());
                break;

            // Requests status "4". getTryUseOrderDetailSucc shows that same code as 已取消.
            case R.id.tv_try_use_order_detail_cancel://取消订单
                mPresenter.setTryUseOrderStatus(mOrderId, "4");
                break;

            // Requests status "12". getTryUseOrderDetailSucc shows that same code as signed for,
            // then branches on tryStatus.
            case R.id.tv_try_use_order_detail_sure_get:// 确认收货
                mPresenter.setTryUseOrderStatus(mOrderId, "12");
                break;

            // This button and the one in the next case open OrderConfirmActivity with identical
            // extras: the order id plus orderType "2".
            case R.id.tv_try_use_order_detail_sure_address:// 点击确认地址
                Bundle b6 = new Bundle();
                b6.putString("orderId", mOrderId);
                b6.putString("orderType", "2");
                startActivity(OrderConfirmActivity.class, b6);
                break;
            case R.id.tv_try_use_order_detail_confirm_address://确认收货地址
                Bundle b3 = new Bundle();
                b3.putString("orderId", mOrderId);
                b3.putString("orderType", "2");
                startActivity(OrderConfirmActivity.class, b3);
                break;
        }

    }


    /**
     * super runs first, so BaseActivity handles the event before this screen's own tags are
     * checked.
     */
    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);
        int tag = baseEventBean.getTag();
        switch (tag) {
            // All four tags trigger the same reload. Each one's payload is cast to the order id
            // String, and events for a different order are ignored.
            case FlagConfig.TEST_REPORT_SUBMIT_SUCC:
            case FlagConfig.TRY_USE_ORDER_SUBMIT_SUCC:
            case FlagConfig.SET_TRY_USE_ORDER_STATUS_SUCC:
            case FlagConfig.TRY_USE_ORDER_COUNT_DOWN_FINISH:
                String orderId = (String) baseEventBean.getObject();
                if (orderId.equals(mOrderId)) {
                    mPresenter.getTryUseOrderDetail(mOrderId);
                }
                break;
            // A tick payload is split on ':' into three parts. For example, "01:05:09" puts "01",
            // "05" and "09" into the hour, minute and second fields. Unlike the reload tags, this
            // tag does not compare an order id.
            case FlagConfig.TRY_USR_ORDER_COUNT_DOWN://更新倒计时
                String timeStr = (String) baseEventBean.getObject();
                String[] split = timeStr.split(":");
                mTv_try_use_order_detail_hour.setText(split[0]);
                mTv_try_use_order_detail_minute.setText(split[1]);
                mTv_try_use_order_detail_second.setText(split[2]);
                break;
        }
    }

    /**
     * Builds the loading view and the error view once per activity. The retry handler below reuses
     * them instead of inflating new ones.
     */
    private void initPageStateView() {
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
                        // If the retry tap finds no connection, the error view stays and only a
                        // toast appears. Otherwise the loading view replaces the error view before
                        // the request is sent again.
                        if (!OtherUtil.isNetConnected(getContext())) {
                            ToastUtil.showToast(getContext(), "请检查网络连接");
                            return;
                        } else {
                            mRl_try_use_order_detail_state.removeAllViews();
                            mRl_try_use_order_detail_state.addView(mLoadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                        }
                        mPresenter.getTryUseOrderDetail(mOrderId);
                    }
                })
                .initTipsView();
    }

    /**
     * The detail has arrived, so the state container is hidden and the scroll view is shown; this
     * also covers loads started from the retry button. The bean is stored for the click handlers,
     * and every view is then recomputed from this one response.
     */
    @Override
    public void getTryUseOrderDetailSucc(TryUseOrderDetailResultBean tryUseOrderDetailResultBean) {
        mRl_try_use_order_detail_state.setVisibility(View.GONE);
        mNsv_try_use_order_detail.setVisibility(View.VISIBLE);
        this.mTryUseOrderDetailResultBean = tryUseOrderDetailResultBean;
        String code = tryUseOrderDetailResultBean.getCode(); //订单编号
        String id = tryUseOrderDetailResultBean.getId();
        String creationTime = tryUseOrderDetailResultBean.getCreationTime();//创建时间
        int status = tryUseOrderDetailResultBean.getStatus();
        ArrayList<TryUseOrderDetailResultBean.HelpListBean> helpList = tryUseOrderDetailResultBean.getHelpList();//助力的好友列表
        String receiverProCityArea = tryUseOrderDetailResultBean.getReceiverProCityArea();// 收货地址
        String receiver = tryUseOrderDetailResultBean.getReceiver(); //收货人
        String receiverAddress = tryUseOrderDetailResultBean.getReceiverAddress();// 收货人地址
        String receiverPhone = tryUseOrderDetailResultBean.getReceiverPhone();//收货人电话
        String exchangeScore = tryUseOrderDetailResultBean.getExchangeScore();//兑换积分
        int tryStatus = tryUseOrderDetailResultBean.getTryStatus(); //试用的状态

        TryUserOrderListResultBean.MallOrdersBean mallOrders = tryUseOrderDetailResultBean.getMallOrders();

        String postage = tryUseOrderDetailResultBean.getPostage();// 邮费
        String goodsName = tryUseOrderDetailResultBean.getGoodsName();
        String invalidTime = tryUseOrderDetailResultBean.getInvalidTime();
        TryUserOrderListResultBean.GoodsParametersInfoBean goodsParametersInfo = tryUseOrderDetailResultBean.getGoodsParametersInfo();
        // Price, image and spec JSON all come from the goods parameters object, which is read here
        // without a null check.
        String couponPrice = goodsParametersInfo.getCouponPrice();
        String img = goodsParametersInfo.getSpelImage();
        String parametersValue = goodsParametersInfo.getParametersValue();

        //加载商品图片
        GlideUtil.displayCenterCropRoundImage(getContext(), img, 4, mIv_order_list_goods_pic);
        //商品名称
        mTv_order_list_goods_name.setText(OtherUtil.checkStr(goodsName));
        //商品数量
        mTv_order_list_goods_number.setText("x1");
        //订单编号
        mTv_try_order_detail_order_number.setText(OtherUtil.checkStr(code));
        //商品现价
        mTv_order_list_goods_price.setText("¥" + OtherUtil.checkStr(couponPrice));
        //下单时间
        mTv_try_order_detail_create_time.setText("下单时间 | " + OtherUtil.checkStr(creationTime));
        // 收货人
        mTv_try_use_order_detail_recipient.setText(OtherUtil.checkStr(receiver));
        // 收货人电话
        mTv_try_use_order_detail_recipient_phone.setText(OtherUtil.checkStr(receiverPhone));
        //收货人地址
        mTv_try_use_order_detail_recipient_address.setText(OtherUtil.checkStr(receiverProCityArea) + OtherUtil.checkStr(receiverAddress));
        //兑换积分
        mTv_try_order_detail_exchange_score.setText(OtherUtil.checkStr(exchangeScore));
        //积分差
        int disparity = Integer.parseInt(exchangeScore) - Integer.parseInt(mUserScore);
        // The gap is exchangeScore minus the user score. For example, 500 needed and 320 held
        // gives 180, shown in the first colored span. The text is always set, but it is visible
        // only in the 加柿中 branch.
        mTv_try_use_order_detail_disparity
                .setText(Html.fromHtml("还差 <font color=\"#9E2A22\">" + disparity + "</font> 个小柿子即可<font color=\"#005E5C\">免费试用</font>"));
        //商品规格
        if (!OtherUtil.checkStr(parametersValue).equals("")) {
            // parametersValue is parsed by Gson as a JSON object into a map of String to String.
            Map map = new Gson().fromJson(parametersValue, new TypeToken<Map<String, String>>() {
            }.getType());
            StringBuffer buffer = new StringBuffer();
            // Only the values are joined, in the map's iteration order, and each one is followed
            // by " : ". The keys are not shown.
            for (Iterator iter = map.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iter.next();
                buffer.append((String) entry.getValue() + " : ");
            }
            // Cuts the last two characters. For example, {"color":"red","size":"L"} builds "red :
            // L : ", and the cut leaves "red : L " with the separator's leading space. An empty
            // map gives an empty buffer, and Math.max keeps the cut at 0.
            String substring = buffer.toString().substring(0, Math.max(0, buffer.toString().length() - 2));
            mTv_order_list_goods_specs.setText(substring);
            mTv_order_list_goods_specs.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the spec slot keeps its space in the goods row.
            mTv_order_list_goods_specs.setVisibility(View.INVISIBLE);
        }

        //物流信息
        if (mallOrders != null) {
            // The logistics row appears only when logistic info exists. Inside it, the first trace
            // entry fills the time and content fields.
            if (mallOrders.getLogisticInfo() != null) {
                mLl_order_list_item_logistics.setVisibility(View.VISIBLE);
                TryUserOrderListResultBean.LogisticInfoBean logisticInfo = mallOrders.getLogisticInfo();
                String iconImage = logisticInfo.getIconImage();
                GlideUtil.displayFitCenterRoundImage(getContext(), iconImage, 4, mIv_order_item_logistics_logo);
                ArrayList<TryUserOrderListResultBean.TraceListBean> traceList = logisticInfo.getTraceList();
                if (traceList != null && traceList.size() > 0) {
                    TryUserOrderListResultBean.TraceListBean traceListBean = traceList.get(0);
                    String time = traceListBean.getTime();
                    String content = traceListBean.getContent();
                    mTv_order_item_logistics_time.setText(OtherUtil.checkStr(time));
                    mTv_order_item_logistics_content.setText(OtherUtil.checkStr(content));
                } else {
                    // With no trace entries, a fixed icon replaces the carrier logo that was just
                    // requested, and the content field says no logistics yet.
                    mIv_order_item_logistics_logo.setImageResource(R.drawable.icon_no_logistics);
                    mTv_order_item_logistics_content.setText("暂无物流信息");
                }
            } else {
                mLl_order_list_item_logistics.setVisibility(View.GONE);
            }
        } else {
            mLl_order_list_item_logistics.setVisibility(View.GONE);
        }


        // isAddress is true when checkStr of the area is empty, so the recipient block is hidden
        // when that value is empty.
        boolean isAddress = OtherUtil.checkStr(receiverProCityArea).equals("");
        mLl_try_use_order_detail_recipient_info.setVisibility(isAddress ? View.GONE : View.VISIBLE);
        // Every optional view is reset to GONE here, so a reload after a status change never keeps
        // buttons from the previous state. The branches below re-show only what applies.
        mTv_try_order_detail_create_time.setVisibility(View.GONE);
        mLl_invite_friend_to_help_view.setVisibility(View.GONE);
        mTv_try_use_order_detail_invite.setVisibility(View.GONE);
        mTv_try_use_order_detail_confirm_address.setVisibility(View.GONE);
        mLl_try_use_order_detail_add_list.setVisibility(View.GONE);
        mLl_try_use_order_detail_need_score.setVisibility(View.GONE);
        mLl_try_use_order_detail_has_score.setVisibility(View.GONE);
        mLl_try_use_detail_exchange_score.setVisibility(View.GONE);//小柿子的数量
        mLl_try_use_order_detail_postage.setVisibility(View.GONE);// 邮费
        mTv_try_use_order_detail_cancel.setVisibility(View.GONE); //取消订单
        mTv_try_use_order_detail_sure_address.setVisibility(View.GONE); //确认收货地址
        mTv_try_use_order_detail_sure_get.setVisibility(View.GONE); //确认收货
        mTv_try_use_order_detail_submit_test_report.setVisibility(View.GONE);// 提交测评报告
        mTv_try_use_order_detail_disparity.setVisibility(View.GONE); // 积分差提示
        //是否是免运费
        if (postage != null) {
            mLl_try_use_order_detail_postage.setVisibility(View.VISIBLE);
            double postagePrice = Double.parseDouble(postage);
            if (postagePrice == 0) {
                mTv_try_use_order_detail_postage.setText("¥0.00");
                mTv_try_use_order_detail_postage.getPaint().setFlags(mTv_try_use_order_detail_postage.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mTv_try_use_order_detail_free_shipping.setVisibility(View.VISIBLE);
            } else {
                mTv_try_use_order_detail_free_shipping.setVisibility(View.GONE);
                mTv_try_use_order_detail_postage.getPaint().setFlags(mTv_try_use_order_detail_postage.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                mTv_try_use_order_detail_postage.setText("¥" + postage);
            }
        }

        //订单状态的控制
        if (status == 2) {
            long endTime = OtherUtil.timeToLong(invalidTime);
            long currentTimeMillis = System.currentTimeMillis();
            long countDownTime = endTime - currentTimeMillis;
            if (endTime > currentTimeMillis) {
                //订单在有效时间内
                //已有积分 大于所需积分 可兑换
                if (Integer.parseInt(mUserScore) > Integer.parseInt(exchangeScore)) {
                    mLl_try_use_detail_exchange_score.setVisibility(View.VISIBLE);
                    // Only a literal null area counts as "address not yet confirmed" here. Any
                    // non-null value, even an empty one, falls through to 待发货.
                    if (receiverProCityArea == null) {
                        // Cancelling the earlier instance keeps a reload from leaving two timers
                        // running at once.
                        if (mCountDownUtil != null) {
                            mCountDownUtil.cancel();
                        }
                        // Gives the timer the remaining milliseconds and 1000L, along with the
                        // order id taken from the response.
                        mCountDownUtil = new CountDownUtil(1, false, null, id, countDownTime, 1000L);
                        mCountDownUtil.start();
                        mTv_try_order_detail_create_time.setVisibility(View.GONE);
                        mIv_try_use_order_detail_status.setImageResource(R.drawable.icon_order_wait_confirm_address);
                        mTv_try_use_order_detail_status.setText("待确认收货地址");
                        mLl_invite_friend_to_help_view.setVisibility(View.VISIBLE);
                        mTv_try_use_order_detail_confirm_address.setVisibility(View.VISIBLE);
                        mTv_try_use_order_detail_cancel.setVisibility(View.VISIBLE);
                        mTv_try_use_order_detail_sure_address.setVisibility(View.VISIBLE);
                        mTv_try_use_order_detail_sure_get.setText("确认收货地址");
                    } else {
                        mTv_try_order_detail_create_time.setVisibility(View.VISIBLE);
                        mIv_try_use_order_detail_status.setImageResource(R.drawable.icon_order_wait_send);
                        mTv_try_use_order_detail_status.setText("待发货");
                    }
                } else {
                    //已有积分 不大于所需积分 加柿子中
                    if (mCountDownUtil != null) {
                        mCountDownUtil.cancel();
                    }
                    mCountDownUtil = new CountDownUtil(1, false, null, id, countDownTime, 1000L);
                    mCountDownUtil.start();
                    mIv_try_use_order_detail_status.setImageResource(R.drawable.icon_order_add_szing);
                    mTv_try_use_order_detail_status.setText("加柿中");
                    mLl_invite_friend_to_help_view.setVisibility(View.VISIBLE);
                    mTv_try_use_order_detail_invite.setVisibility(View.VISIBLE);
                    mTv_try_use_order_detail_disparity.setVisibility(View.VISIBLE);
                    mLl_try_use_order_detail_need_score.setVisibility(View.VISIBLE);
                    mLl_try_use_order_detail_has_score.setVisibility(View.VISIBLE);
                    mTv_try_use_order_detail_cancel.setVisibility(View.VISIBLE); //取消
                    mTv_try_use_order_detail_sure_address.setVisibility(View.VISIBLE);//确认地址
                    mTv_try_use_order_detail_need_score.setText(OtherUtil.checkStr(exchangeScore));//所需积分
                    mTv_try_use_order_detail_has_score.setText(OtherUtil.checkStr(mUserScore));//现有积分
                    mTv_try_use_order_detail_sure_get.setText("确认收货地址");
                    //查看是否有助力的用户帮忙 有的话显示 没有隐藏
                    if (helpList != null && helpList.size() > 0) {
                        mLl_try_use_order_detail_add_list.setVisibility(View.VISIBLE);
                        mTv_try_use_order_detail_help_count.setText("已有" + helpList.size() + "位好友帮忙");
                        // Clear, then addAll into the list the adapter already holds, so
                        // notifyDataSetChanged redraws from the new contents.
                        mHelpListBeans.clear();
                        mHelpListBeans.addAll(helpList);
                        mTryUseOrderDetailHelpListAdapter.notifyDataSetChanged();
                    }
                }

            } else {
                //订单到期 (已取消)
                mTv_try_order_detail_create_time.setVisibility(View.VISIBLE);
                mIv_try_use_order_detail_status.setImageResource(R.drawable.icon_order_cancel);
                mTv_try_use_order_detail_status.setText("已取消");
            }
        } else if (status == 8) {
            //待发货
            mLl_try_use_detail_exchange_score.setVisibility(View.VISIBLE);
            mTv_try_order_detail_create_time.setVisibility(View.VISIBLE);
            mIv_try_use_order_detail_status.setImageResource(R.drawable.icon_order_wait_send);
            mTv_try_use_order_detail_status.setText("待发货 ");
        } else if (status == 10) {
            //待签收
            mLl_try_use_detail_exchange_score.setVisibility(View.VISIBLE);
            mTv_try_order_detail_create_time.setVisibility(View.VISIBLE);
            mIv_try_use_order_detail_status.setImageResource(R.drawable.icon_order_wait_send);
            mTv_try_use_order_detail_status.setText("待签收 ");
            mTv_try_use_order_detail_sure_get.setText("确认收货");
            mTv_try_use_order_detail_sure_get.setVisibility(View.VISIBLE);
        } else if (status == 4) {
            //已取消
            mTv_try_order_detail_create_time.setVisibility(View.VISIBLE);
            mIv_try_use_order_detail_status.setImageResource(R.drawable.icon_order_cancel);
            mTv_try_use_order_detail_status.setText("已取消");
        } else if (status == 12) {
            //已签收
            mLl_try_use_detail_exchange_score.setVisibility(View.VISIBLE);
            if (tryStatus == 12) {
                mTv_try_order_detail_create_time.setVisibility(View.VISIBLE);
                mIv_try_use_order_detail_status.setImageResource(R.drawable.icon_order_wait_test);
                mTv_try_use_order_detail_status.setText("待测评");
                mTv_try_use_order_detail_submit_test_report.setVisibility(View.VISIBLE);
            } else if (tryStatus == 14) {
                //审核中
                mTv_try_order_detail_create_time.setVisibility(View.VISIBLE);
                mIv_try_use_order_detail_status.setImageResource(R.drawable.icon_order_test_no_pass);
                mTv_try_use_order_detail_status.setText("审核中");
            } else if (tryStatus == 16) {
                //审核未通过
                mTv_try_order_detail_create_time.setVisibility(View.VISIBLE);
                mIv_try_use_order_detail_status.setImageResource(R.drawable.icon_order_wait_test);
                mTv_try_use_order_detail_status.setText("测评审核未通过");
                mTv_try_use_order_detail_submit_test_report.setVisibility(View.VISIBLE);
                // The same report button is reused, with its label switched to the edit wording.
                // The click handler sends this case to the submit screen, because tryStatus is not
                // 20.
                mTv_try_use_order_detail_submit_test_report.setText("修改测评报告");
            } else if (tryStatus == 20) {
                //已完成
                mTv_try_use_order_detail_submit_test_report.setVisibility(View.VISIBLE);
                mTv_try_order_detail_create_time.setVisibility(View.VISIBLE);
                // For tryStatus 20 the label switches to the view wording, and the click handler
                // opens TestDetailActivity for goodsType "1".
                mTv_try_use_order_detail_submit_test_report.setText("查看测评报告");
                mIv_try_use_order_detail_status.setImageResource(R.drawable.icon_order_get);
                mTv_try_use_order_detail_status.setText("试用完成");
            }
        }

    }


    /**
     * Rather than reloading directly, this posts SET_TRY_USE_ORDER_STATUS_SUCC with the order id
     * on the default EventBus. onGetMessage treats that tag as a reload trigger when the order id
     * matches.
     */
    @Override
    public void setTryUseOrderStatusSucc(String orderId) {
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.SET_TRY_USE_ORDER_STATUS_SUCC, orderId));
    }

    /**
     * The countdown is cancelled and its reference dropped before super.onDestroy, so the timer
     * does not keep running after the screen closes.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
            mCountDownUtil = null;
        }
        super.onDestroy();
    }
}
