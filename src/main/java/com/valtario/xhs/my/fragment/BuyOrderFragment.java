/*
 * Shows the user's purchase orders as a paged list, filtered by the status string set through
 * setOrderTypeStatus, and handles the actions on each row. Setup runs once in init, after
 * onActivityCreated and while the fragment is visible. After that, visibility changes,
 * pull-to-refresh and several event bus tags reload page one. Every load goes through
 * getGoodsOrderList, which moves mCurrentPage before calling the presenter, and the reply arrives
 * in getBuyOrderListSucc. Row buttons open logistics details, start payment, or confirm a
 * cancellation or receipt in a tips dialog before the presenter sends a new order status.
 */
package com.valtario.xhs.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valtario.xhs.R;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.fragment.BaseFragment;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.dialog.ChooseReasonDialogFragment;
import com.valtario.xhs.find.bean.PayParamsResultBean;
import com.valtario.xhs.my.activity.BuyOrderDetailActivity;
import com.valtario.xhs.my.activity.CancelResultActivity;
import com.valtario.xhs.my.activity.LogisticsDetailActivity;
import com.valtario.xhs.my.adapter.BuyOrderAdapter;
import com.valtario.xhs.my.bean.BuyOrderListResultBean;
import com.valtario.xhs.my.bean.TryUserOrderListResultBean;
import com.valtario.xhs.my.presenter.BuyOrderFPresenter;
import com.valtario.xhs.my.presenter.impl.IBuyOrderFPresenter;
import com.valtario.xhs.my.presenter.impl.OnChooseReasonItemClickListener;
import com.valtario.xhs.my.presenter.impl.OnTipsDialogClickistener;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsDialogUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.SpacesItemDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own item, child, refresh, load-more and reason listener; init registers all of these
 * on the list and the dialog.
 */
public class BuyOrderFragment extends BaseFragment<BuyOrderFPresenter> implements IBuyOrderFPresenter.IView,
        ByRecyclerView.OnRefreshListener, ByRecyclerView.OnLoadMoreListener, ByRecyclerView.OnItemChildClickListener,
        OnChooseReasonItemClickListener, ByRecyclerView.OnItemClickListener {

    @BindView(R.id.mrrv_public)
    MyRefreshRecyclerView mMrrv_public;

    /**
     * Flips from false to true only in init, once the adapter exists; later refreshes and
     * bus-driven reloads check it so they never run before setup.
     */
    private boolean mInitData;
    private BuyOrderAdapter mBuyOrderAdapter;
    /**
     * Set in onActivityCreated; first-time setup waits for both this and visibility, so whichever
     * of the two arrives last does the work.
     */
    private boolean mActivityCreated;
    /**
     * Status filter sent with every list request and used to choose the empty-state picture; it
     * must be set before the first empty reply, because notifyPageUpdate calls equals on it.
     */
    private String mOrderTypeStatus;
    /**
     * Page number of the latest request, starting at 1; refresh resets it to 1 and load-more
     * raises it before the request goes out, so it already names the page being answered.
     */
    private int mCurrentPage = 1;
    /**
     * The same list object is given to the adapter, so its contents change only through clear and
     * addAll and the adapter is then notified.
     */
    private ArrayList<BuyOrderListResultBean.BuyOrderListItem> mBuyOrderListItems = new ArrayList<>();
    /**
     * Built once in init and reused for every cancel tap; the order id is set on it just before
     * each show.
     */
    private ChooseReasonDialogFragment mChooseReasonDialogFragment;

    @Override
    protected View getContentView(LayoutInflater onlyInflater) {
        // The list view inside this layout is bound by its id mrrv_public.
        return View.inflate(getContext(), R.layout.public_recyclerview, null);
    }

    @Override
    protected BuyOrderFPresenter createPresenter() {
        return new BuyOrderFPresenter(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The flag is set before init so that setup can run right away if the fragment is already
        // visible.
        mActivityCreated = true;
        init();
    }

    @Override
    public void onDestroy() {
        // The rows' countdowns would go on ticking after the list is gone.
        if (mBuyOrderAdapter != null) {
            mBuyOrderAdapter.cancelCountDowns();
        }
        super.onDestroy();
    }

    @Override
    protected void init() {
        super.init();
        if (mActivityCreated && mIsVisibleToUser) {
            if (!mInitData) {
                // After this the setup block can never run again, and later calls take the refresh
                // branch below.
                mInitData = !mInitData;

                // 绑定adapter
                mBuyOrderAdapter = new BuyOrderAdapter(getContext(), mBuyOrderListItems);
                mMrrv_public.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                mMrrv_public.setAdapter(mBuyOrderAdapter);

                // 设置 item 间距
                SpacesItemDecoration decoration = new SpacesItemDecoration(getContext(),
                        RecyclerView.VERTICAL)
                        .setNoShowDivider(0, 0)
                        .setParam(R.color.transparent,
                                OtherUtil.dip2px(16), 16, 16);
                mMrrv_public.addItemDecoration(decoration);

                mMrrv_public.setOnItemClickListener(this);
                mMrrv_public.setOnItemChildClickListener(this);
                mMrrv_public.setOnRefreshListener(this);
                mMrrv_public.setOnLoadMoreListener(this);

                mMrrv_public.setStateView(R.layout.loading_view);

                // This fragment is passed as the reason listener, so a picked reason comes back in
                // onChooseReasonItemClick together with the order id set on the dialog.
                mChooseReasonDialogFragment = new ChooseReasonDialogFragment("请选择取消订单原因", OtherUtil.getCancelOrderReasons(), this);

                getGoodsOrderList(FlagConfig.LOAD_NORMAL);
                // The return keeps first visibility down to one request, skipping the refresh
                // below.
                return;
            }
        }
        // 已初始化过，再次可见时刷新
        if (mIsVisibleToUser && mInitData) {
            mCurrentPage = 1;
            getGoodsOrderList(FlagConfig.LOAD_REFRESH);
        }

    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        // The position indexes mBuyOrderListItems directly, so adapter positions must match this
        // list.
        BuyOrderListResultBean.BuyOrderListItem orderListItem = mBuyOrderListItems.get(position);

        switch (view.getId()) {
            // 物流信息
            case R.id.ll_order_list_item_logistics:
                TryUserOrderListResultBean.LogisticInfoBean logisticInfo = orderListItem.getLogisticInfo();
                // The details page opens only if there is at least one trace entry; a null info, a
                // null list or an empty list all show a toast instead.
                if (logisticInfo != null && logisticInfo.getTraceList() != null && logisticInfo.getTraceList().size() > 0) {
                    ArrayList<TryUserOrderListResultBean.TraceListBean> traceList = logisticInfo.getTraceList();
                    String logisticCode = logisticInfo.getLogisticCode();
                    String shipperName = logisticInfo.getShipperName();
                    String iconImage = logisticInfo.getIconImage();
                    Bundle bundle = new Bundle();
                    bundle.putString("logisticCode", logisticCode);
                    bundle.putString("logisticName", shipperName);
                    bundle.putString("logisticLogo", iconImage);
                    bundle.putSerializable("traceList", traceList);
                    startActivity(LogisticsDetailActivity.class, bundle);
                } else {
                    ToastUtil.showToast(getContext(), "暂无物流信息");
                }
                break;
            // 取消订单
            case R.id.tv_buy_order_list_cancel:
                String orderId = orderListItem.getId();
                // The id is set on the shared dialog before it is shown, so the reason callback
                // carries this row's order.
                mChooseReasonDialogFragment.setOrderId(orderId);
                mChooseReasonDialogFragment.show(getFragmentManager(), null);
                break;
            // 确认收货
            case R.id.tv_buy_order_list_confirm_get:
                String orderConfirmId = orderListItem.getId();
                confirmGet(orderConfirmId);
                break;
            // 去支付
            case R.id.tv_buy_order_list_to_pay:
                String orderIdToPay = orderListItem.getId();
                // The presenter's reply arrives in getPayParamsSucc, which passes the parameters
                // straight back to the presenter's sendPay.
                mPresenter.getPayParams(orderIdToPay, "1", "2");
                break;

            default:
                break;
        }
    }

    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);
        switch (baseEventBean.getTag()) {
            // Every tag in this group, the bare 14 included, causes the same page-one refresh. It
            // runs only after setup, because the adapter and listeners must already exist.
            case 14:
            case FlagConfig.BUY_ORDER_COUNT_DOWN_FINISH:
            case FlagConfig.SET_BUY_ORDER_STATUS_SUCC:
            case FlagConfig.REQUEST_REFUND_SUCC:
            case FlagConfig.CANCEL_REQUEST_REFUND_SUCC:
            case FlagConfig.SUBMIT_LOGISTICS_NUM_SUCC:
            case FlagConfig.SERVICE_DOWN_FINISH:
                if (mInitData) {
                    getGoodsOrderList(FlagConfig.LOAD_REFRESH);
                }
                break;
            default:
                break;
        }
    }

    public void setOrderTypeStatus(String orderTypeStatus) {
        mOrderTypeStatus = orderTypeStatus;
    }

    /**
     * 获取订单列表
     */
    private void getGoodsOrderList(int loadType) {
        // When offline, no request is sent and mCurrentPage stays as it was; onNetError then ends
        // whatever indicator this kind of load uses.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            onNetError(loadType);
            return;
        } else {
            if (loadType == FlagConfig.LOAD_NORMAL) {
                mMrrv_public.setStateView(R.layout.loading_view);
            } else if (loadType == FlagConfig.LOAD_REFRESH) {
                mCurrentPage = 1;
            } else if (loadType == FlagConfig.LOAD_MORE) {
                // Raised before the request: for example, with pages 1 and 2 shown, load-more asks
                // for page 3.
                mCurrentPage++;
            }
        }
        mPresenter.getBuyOrderList(loadType, mCurrentPage, mOrderTypeStatus);
    }

    @Override
    public void getBuyOrderListSucc(int loadType, BuyOrderListResultBean buyOrderListResultBean) {
        int pageTotal = buyOrderListResultBean.getPages();

        switch (loadType) {
            case FlagConfig.LOAD_NORMAL:
                break;

            case FlagConfig.LOAD_REFRESH:
                mMrrv_public.setRefreshing(false);
                // The old rows are cleared only once new data has arrived, so they stay on screen
                // while the refresh is pending.
                mBuyOrderListItems.clear();
                break;

            case FlagConfig.LOAD_MORE:
                mMrrv_public.loadMoreComplete();
                break;

            default:
                break;
        }

        // After the last page, for example page 3 of 3, the footer switches to its end state and
        // stops asking for more. A reply with 0 pages also ends it, because mCurrentPage is at
        // least 1.
        if (mCurrentPage >= pageTotal) {
            mMrrv_public.loadMoreEnd();
        }

        ArrayList<BuyOrderListResultBean.BuyOrderListItem> records = buyOrderListResultBean.getRecords();
        // Non-empty pages are appended and the state view is hidden. An empty page goes to
        // notifyPageUpdate, which shows the empty view only if the whole list is still empty.
        if (records.size() > 0) {
            mMrrv_public.setStateViewEnabled(false);
            mBuyOrderListItems.addAll(records);
            mBuyOrderAdapter.notifyDataSetChanged();
        } else {
            notifyPageUpdate();
        }
    }

    /**
     * 请求网络错误
     */
    private void onNetError(int errorLoadType) {
        // Only a first load swaps in a full error view with a retry button; refresh and load-more
        // just stop their indicators.
        if (errorLoadType == FlagConfig.LOAD_NORMAL) {
            View errorView = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_net_error)
                    .setTipsText("网络出问题啦~请检查网络情况")
                    .showLoad("重新加载")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventFastClickUtil.isFastClick()) {
                                return;
                            }
                            // The retry runs again as a first load, so the loading view returns
                            // before the request.
                            getGoodsOrderList(FlagConfig.LOAD_NORMAL);
                        }
                    })
                    .initTipsView();
            mMrrv_public.setStateView(errorView);
        } else if (errorLoadType == FlagConfig.LOAD_REFRESH) {
            mMrrv_public.setRefreshing(false);
        } else if (errorLoadType == FlagConfig.LOAD_MORE) {
            mMrrv_public.loadMoreFail();
        }
    }

    @Override
    public void getPayParamsSucc(String orderId, PayParamsResultBean payParamsResultBean) {
        mPresenter.sendPay(orderId, payParamsResultBean);
    }

    @Override
    public void setBuyOrderStatusSucc(String orderId, String status) {
        // This fragment handles the same tag in onGetMessage, so a successful status change
        // reloads its list.
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.SET_BUY_ORDER_STATUS_SUCC, orderId));
        // Only the status sent by the cancel flow opens the result page; a receipt confirmation,
        // sent as "5", only causes the reload above.
        if (status.equals("10")) {
            // 跳转到取消结果页面
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putBoolean("fromOrderList", true);
            startActivity(CancelResultActivity.class, bundle);
        }
    }

    private void notifyPageUpdate() {
        // This picture is the fallback for any status not matched below.
        int picResId = R.drawable.icon_wait_pay_empty;
        if (mBuyOrderListItems.size() == 0) {
            if (mOrderTypeStatus.equals("0") || mOrderTypeStatus.equals("1")) {
                picResId = R.drawable.icon_wait_pay_empty;
            } else if (mOrderTypeStatus.equals("2")) {
                picResId = R.drawable.icon_wait_send_empty;
            } else if (mOrderTypeStatus.equals("4")) {
                picResId = R.drawable.icon_wait_get_empty;
            }

            View emptyView = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(picResId)
                    .setTipsText("暂无相关订单")
                    .initTipsView();
            mMrrv_public.setStateView(emptyView);
        }
    }

    private BuyOrderListResultBean.BuyOrderListItem getOrderById(String id) {
        BuyOrderListResultBean.BuyOrderListItem result = null;
        BuyOrderListResultBean.BuyOrderListItem orderListItem;

        for (int i = 0, size = mBuyOrderListItems.size(); i < size; i++) {
            orderListItem = mBuyOrderListItems.get(i);
            if (orderListItem.getId().equals(id)) {
                result = orderListItem;
                break;
            }
        }

        return result;
    }

    private int getPositionById(String id) {
        int position = -1;
        BuyOrderListResultBean.BuyOrderListItem orderListItem;

        for (int i = 0, size = mBuyOrderListItems.size(); i < size; i++) {
            orderListItem = mBuyOrderListItems.get(i);
            if (orderListItem.getId().equals(id)) {
                position = i;
                break;
            }
        }

        return position;
    }

    @Override
    public void onLoadMore() {
        getGoodsOrderList(FlagConfig.LOAD_MORE);
    }

    @Override
    public void onRefresh() {
        // onGetMessage does not handle this tag, so the post does not cause a second reload here.
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.BUY_ORDER_LIST_REFRESH, null));
        getGoodsOrderList(FlagConfig.LOAD_REFRESH);
    }

    @Override
    public void onChooseReasonItemClick(String orderId, String reason, String reasonType) {
        // Asks for confirmation before cancelling. Only the chosen reason text is sent,
        // together with status "10".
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
                        TipsDialogUtil.hideTipsDialog();
                    }

                    @Override
                    public void onTipsDialogPositiveClick(String obj) {
                        TipsDialogUtil.hideTipsDialog();
                        // 提交取消订单请求
                        mPresenter.setBuyOrderStatus(orderId, "10", reason);
                    }
                });
    }

    /**
     * Uses the same confirm-dialog flow as cancelling, but sends status "5" with an empty reason;
     * success comes back through setBuyOrderStatusSucc.
     */
    private void confirmGet(String orderId) {
        TipsDialogUtil.getInstance(getContext())
                .setTipsDialogTitle("提示")
                .setTipsDialogContent("是否确认收货？")
                .setNegativeStr("取消")
                .setPositiveStr("确定")
                .setExtraData(orderId)
                .showTipsDialog()
                .setOnTipsDialogClickistener(new OnTipsDialogClickistener() {
                    @Override
                    public void onTipsDialogNevativeClick() {
                        TipsDialogUtil.hideTipsDialog();
                    }

                    @Override
                    public void onTipsDialogPositiveClick(String obj) {
                        TipsDialogUtil.hideTipsDialog();
                        // 提交确认收货请求
                        mPresenter.setBuyOrderStatus(orderId, "5", "");
                    }
                });
    }

    @Override
    public void onClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        // A row tap opens the detail page and passes the order id under the key "id".
        String id = mBuyOrderListItems.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(BuyOrderDetailActivity.class, bundle);
    }
}
