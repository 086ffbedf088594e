/*
 * Shows one status's trial (share) orders as a paged pull-to-refresh list, asking
 * TryUseOrderFPresenter for data and getting each page back through getTryUseOrderListSucc. init
 * builds the list once, when onActivityCreated has run and the fragment is visible, and later
 * visible calls reload from page one. Reloads from onRefresh, onLoadMore, EventBus tags and the
 * retry button all pass through getTryUseOrderList, which moves mCurrentPage before the request.
 * Pages land in mTryUseOrderItems, the list given to the adapter. Row buttons open other screens
 * or confirm before asking the presenter to change an order's status.
 */
package com.valtario.xhs.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.valtario.xhs.R;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.fragment.BaseFragment;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.activity.OrderConfirmActivity;
import com.valtario.xhs.my.activity.LogisticsDetailActivity;
import com.valtario.xhs.my.activity.SubmitTestActivity;
import com.valtario.xhs.my.activity.TryUseOrderDetailActivity;
import com.valtario.xhs.my.activity.WaitTestListActivity;
import com.valtario.xhs.my.adapter.TryUseOrderAdapter;
import com.valtario.xhs.my.bean.TryUserOrderListResultBean;
import com.valtario.xhs.my.presenter.TryUseOrderFPresenter;
import com.valtario.xhs.my.presenter.impl.ITryUseOrderFPresenter;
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
 * 类的功能描述：份额(试用)订单列表
 */
public class TryUseOrderFragment extends BaseFragment<TryUseOrderFPresenter> implements ITryUseOrderFPresenter.IView, ByRecyclerView.OnRefreshListener, ByRecyclerView.OnLoadMoreListener, ByRecyclerView.OnItemChildClickListener, ByRecyclerView.OnItemClickListener {
    /**
     * Bound by TryUseOrderFragment_ViewBinding; this one view holds the rows, the loading, error
     * or empty state view, pull-to-refresh and the load-more footer.
     */
    @BindView(R.id.mrrv_public)
    MyRefreshRecyclerView mMrrv_public;
    /**
     * init checks this together with mIsVisibleToUser, so the first load waits until the view is
     * ready and the fragment is visible.
     */
    private boolean mActivityCreated;//标记Fragment的加载状态
    private boolean mInitData;//Fragment的数据是否已经初始化了

    private TryUseOrderAdapter mTryUseOrderAdapter;//订单列表适配器
    /**
     * The same list object is handed to the adapter in init; positions from the click callbacks
     * index straight into it, and it is cleared or appended before each notifyDataSetChanged.
     */
    private ArrayList<TryUserOrderListResultBean.TryUseOrderItem> mTryUseOrderItems = new ArrayList<>();//订单列表集合
    /**
     * Page of the latest request; a refresh sets it to 1 and load-more adds 1 before asking, and
     * getTryUseOrderListSucc compares it with the server's page count.
     */
    private int mCurrentPage = 1;//当前页码
    /**
     * Sent with every list request and read by notifyPageUpdate to choose the empty-state icon;
     * setting it triggers no load.
     */
    private String mOrderTypeStatus;//订单类型

    @Override
    protected View getContentView(LayoutInflater inflater) {
        return View.inflate(getContext(), R.layout.public_recyclerview, null);
    }

    @Override
    protected TryUseOrderFPresenter createPresenter() {
        return new TryUseOrderFPresenter(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before init so that init's first branch can pass once the fragment is also visible.
        mActivityCreated = true;
        init();
    }

    @Override
    public void onDestroy() {
        // The rows' countdowns would go on ticking after the list is gone.
        if (mTryUseOrderAdapter != null) {
            mTryUseOrderAdapter.cancelCountDowns();
        }
        super.onDestroy();
    }

    @Override
    protected void init() {
        super.init();
        /**-----第一次进入初始化数据-----**/
        if (mActivityCreated && mIsVisibleToUser && !mInitData){
            // The branch only runs while this is false, so it becomes true and the adapter,
            // decoration and listeners are set up once per fragment instance.
            mInitData = !mInitData;
            /**-----设置背景色-----**/
            mMrrv_public.setBackgroundColor(getResources().getColor(R.color.gray_f6));
            mTryUseOrderAdapter = new TryUseOrderAdapter(getContext(), mTryUseOrderItems);
            mMrrv_public.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mMrrv_public.setAdapter(mTryUseOrderAdapter);
            SpacesItemDecoration space_item_decoration = new SpacesItemDecoration(getContext(), LinearLayoutManager.VERTICAL).setNoShowDivider(0, 0).setParam(R.color.transparent, OtherUtil.dip2px(16), 16, 16f);
            mMrrv_public.addItemDecoration(space_item_decoration);
            mMrrv_public.setOnItemClickListener(this);
            mMrrv_public.setOnItemChildClickListener(this);
            mMrrv_public.setOnRefreshListener(this);
            mMrrv_public.setOnLoadMoreListener(this);
            //先添加一个加载的View
            mMrrv_public.setStateView(R.layout.loading_view);
            // The first load uses the reload type, so the page is 1 and a failure shows the error
            // view with a retry button.
            getTryUseOrderList(FlagConfig.LOAD_NORMAL);
            // Stops here so the refresh branch below does not send a second request on the same
            // call.
            return;
        }
        //刷新订单
        if (mIsVisibleToUser && mInitData){
            mCurrentPage = 1;
            // Each later call while visible reloads page one, and the success callback replaces
            // the old rows with the new ones.
            getTryUseOrderList(FlagConfig.LOAD_REFRESH);
        }
    }

    @Override
    public void onGetMessage(BaseEventBean event) {
        super.onGetMessage(event);
        int event_tag = event.getTag();
        // Any of these four tags triggers a reload, but only after the first load has created the
        // adapter. setTryUseOrderStatusSucc posts one of them, so a status change made from this
        // list comes back here as a reload whenever that event is delivered to this fragment.
        if ((event_tag == FlagConfig.TEST_REPORT_SUBMIT_SUCC || event_tag == FlagConfig.TRY_USE_ORDER_SUBMIT_SUCC || event_tag == FlagConfig.SET_TRY_USE_ORDER_STATUS_SUCC || event_tag == FlagConfig.TRY_USE_ORDER_COUNT_DOWN_FINISH) && mInitData){
            getTryUseOrderList(FlagConfig.LOAD_REFRESH);
        }
    }

    /**-----设置订单状态类型-----**/
    public void setOrderTypeStatus(String orderTypeStatus) {
        mOrderTypeStatus = orderTypeStatus;
    }

    /**-----网络请求相关-----**/
    /**
     * 获取订单列表
     * @param getTpye 3 重新加载, 4 刷新, 5 加载更多
     */
    private void getTryUseOrderList(int getTpye) {
        // Offline, no request goes out: a toast is shown and onNetError resets the UI for this
        // load type, and mCurrentPage is left as it was.
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(), "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
            onNetError(getTpye);
            return;
        }
        switch (getTpye) {
            case FlagConfig.LOAD_NORMAL:
                // Puts the loading view back, as when the retry button on the error view calls
                // this again.
                mMrrv_public.setStateView(R.layout.loading_view);
                break;
            case FlagConfig.LOAD_REFRESH:
                mCurrentPage = 1;
                break;
            case FlagConfig.LOAD_MORE:
                // Moved before the request: with pages 1 and 2 shown, load-more asks for page 3.
                mCurrentPage += 1;
                break;
            default:
                break;
        }
        // The load type travels with the request; the success callback gets the same type and
        // decides from it whether to clear or append.
        mPresenter.getTryUseOrderList(getTpye, mCurrentPage, mOrderTypeStatus);
    }

    /**-----处理网路异常相关-----**/
    private void onNetError(int getType) {
        // Only the first load has no rows to keep, so it alone swaps in an error view with a retry
        // button; refresh just stops its spinner and load-more marks the footer failed.
        if (getType == FlagConfig.LOAD_NORMAL) {
            View view = TipsViewHelper.getDefault(getContext()).setTipsPic(R.drawable.icon_net_error).setTipsText("\u7f51\u7edc\u51fa\u95ee\u9898\u5566~\u8bf7\u68c0\u67e5\u7f51\u7edc\u60c5\u51b5").showLoad("\u91cd\u65b0\u52a0\u8f7d").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores repeated taps so one retry sends one request.
                    if (PreventFastClickUtil.isFastClick()) {
                        return;
                    }
                    //获取数据
                    getTryUseOrderList(FlagConfig.LOAD_NORMAL);
                }
            }).initTipsView();
            //设置MyRefreshRecyclerView的一开始显示的内容
            mMrrv_public.setStateView(view);
        } else if (getType == FlagConfig.LOAD_REFRESH) {
            mMrrv_public.setRefreshing(false);
        } else if (getType == FlagConfig.LOAD_MORE) {
            mMrrv_public.loadMoreFail();
        }
    }

    @Override
    public void getTryUseOrderListSucc(int getTpye, TryUserOrderListResultBean baseBean) {
        // Total page count reported by the server, used below to stop load-more.
        int pages = baseBean.getPages();
        // A refresh clears the old rows only when the answer arrives, so they stay on screen while
        // the request runs; load-more keeps them and appends.
        if (getTpye == FlagConfig.LOAD_MORE) {
            mMrrv_public.loadMoreComplete();
        } else if (getTpye == FlagConfig.LOAD_REFRESH) {
            mMrrv_public.setRefreshing(false);
            mTryUseOrderItems.clear();
        }
        // With pages 3 and mCurrentPage 3 the footer is marked as ended; an empty result reporting
        // 0 pages also ends it, since 1 >= 0.
        if (mCurrentPage >= pages) {
            //没有更多订单数据了
            mMrrv_public.loadMoreEnd();
        }
        ArrayList<TryUserOrderListResultBean.TryUseOrderItem> records = baseBean.getRecords();
        // A non-empty page hides the state view and shows the rows.
        if (records.size() > 0) {
            mMrrv_public.setStateViewEnabled(false);
            mTryUseOrderItems.addAll(records);
            mTryUseOrderAdapter.notifyDataSetChanged();
        } else {
            // An empty page still notifies, since a refresh may have just cleared the list;
            // notifyPageUpdate shows the empty view only when no rows remain, so an empty
            // load-more page leaves earlier rows in place.
            mTryUseOrderAdapter.notifyDataSetChanged();
            notifyPageUpdate();
        }
    }

    @Override
    public void setTryUseOrderStatusSucc(String orderId) {
        /**-----通知 更新订单列表-----**/
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.SET_TRY_USE_ORDER_STATUS_SUCC, orderId));
    }

    /**-----加载更多-----**/
    @Override
    public void onLoadMore() {
        // Called by the list at the bottom; the page number rises inside getTryUseOrderList.
        getTryUseOrderList(FlagConfig.LOAD_MORE);
    }

    /**-----下拉刷新-----**/
    @Override
    public void onRefresh() {
        /**-----下拉刷新更新个人数据相关-----**/
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.TRY_USE_ORDER_LIST_REFRESH, null));

        getTryUseOrderList(FlagConfig.LOAD_REFRESH);
    }

    /**-----recycldView条目内部组件点击事件-----**/
    @Override
    public void onItemChildClick(View view, int i) {
        // Rapid repeat taps are dropped, so one tap opens one screen or one dialog.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_order_list_item_logistics:
                //点击查看物流信息
                TryUserOrderListResultBean.MallOrdersBean mallOrders = mTryUseOrderItems.get(i).getMallOrders();
                // Any missing link in this chain, or an empty trace list, shows a toast instead of
                // opening the logistics screen.
                if (mallOrders == null || mallOrders.getLogisticInfo() == null || mallOrders.getLogisticInfo().getTraceList() == null || mallOrders.getLogisticInfo().getTraceList().size() <= 0) {
                    //物流信息为空
                    ToastUtil.showToast(getContext(), "\u6682\u65e0\u7269\u6d41\u4fe1\u606f");
                    return;
                }
                TryUserOrderListResultBean.LogisticInfoBean logisticInfo = mallOrders.getLogisticInfo();
                ArrayList<TryUserOrderListResultBean.TraceListBean> traceList = logisticInfo.getTraceList();
                String logisticLogo = logisticInfo.getIconImage();
                String logisticCode = logisticInfo.getLogisticCode();
                String logisticName = logisticInfo.getShipperName();
                // The logistics screen receives these four values under these keys, with the trace
                // list put as a Serializable.
                bundle = new Bundle();
                bundle.putString("logisticCode", logisticCode);
                bundle.putString("logisticName", logisticName);
                bundle.putString("logisticLogo", logisticLogo);
                bundle.putSerializable("traceList", traceList);
                startActivity(LogisticsDetailActivity.class, bundle);
                break;
            case R.id.tv_try_use_order_list_cancel:
                //取消份额
                cancleTryUse(mTryUseOrderItems.get(i).getId());
                break;
            case R.id.tv_try_use_order_list_friend:
                //邀请好友试用
                String orderId = mTryUseOrderItems.get(i).getId();
                // The invite request takes the order id and the current user's token.
                mPresenter.inviteFriendHelp(orderId, getToken());
                break;
            case R.id.tv_try_use_order_list_submit_test_report:
                //提交试用报告
                TryUserOrderListResultBean.TryUseOrderItem tryUseOrderItem = mTryUseOrderItems.get(i);
                String id = tryUseOrderItem.getId();
                TryUserOrderListResultBean.GoodsParametersInfoBean goodsParametersInfo = tryUseOrderItem.getGoodsParametersInfo();
                String goodsId = goodsParametersInfo.getId(); // 商品规格id
                String goodsType = goodsParametersInfo.getGoodsType();//商品类型
                bundle = new Bundle();
                // goodsType chooses the screen: "1" opens SubmitTestActivity with the order and
                // spec ids, "2" opens WaitTestListActivity with the order id only, and any other
                // value opens nothing.
                if (OtherUtil.checkStr(goodsType).equals("1")) {
                    bundle.putString("orderId", id);
                    bundle.putString("goodsId", goodsId);
                    startActivity(SubmitTestActivity.class, bundle);
                } else if (OtherUtil.checkStr(goodsType).equals("2")) {
                    bundle.putString("orderId", id);
                    startActivity(WaitTestListActivity.class, bundle);
                }
                break;
            case R.id.tv_try_use_order_list_sure_address:
                //填写收货地址
                String orderId2 = mTryUseOrderItems.get(i).getId();
                bundle = new Bundle();
                bundle.putString("orderId", orderId2);
                // Opens the order confirm screen for this order with the fixed orderType "2".
                bundle.putString("orderType", "2");
                startActivity(OrderConfirmActivity.class, bundle);
                break;
            case R.id.tv_try_use_order_list_sure_get:
                //确认收货
                confirmGet(mTryUseOrderItems.get(i).getId());
                break;
            default:
                break;
        }
    }

    /**-----份额(试用)订单列表条目点击事件-----**/
    @Override
    public void onClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        // Row taps open the detail screen, passing only the order id under the key "id".
        String orderId = mTryUseOrderItems.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        startActivity(TryUseOrderDetailActivity.class, bundle);
    }

    /**-----取消份额(试用)-----**/
    private void cancleTryUse(String id) {
        // The positive button hides the dialog and asks the presenter to set status "4" on the id
        // captured from the click; the extra data handed back by the dialog is not read.
        TipsDialogUtil.getInstance(getContext()).setTipsDialogTitle("\u63d0\u793a").setTipsDialogContent("\u662f\u5426\u786e\u8ba4\u53d6\u6d88\u8bd5\u7528\uff1f").setNegativeStr("\u53d6\u6d88").setPositiveStr("\u786e\u5b9a").setExtraData(id).showTipsDialog().setOnTipsDialogClickistener(new OnTipsDialogClickistener() {
            @Override
            public void onTipsDialogNevativeClick() {
                TipsDialogUtil.hideTipsDialog();
            }

            @Override
            public void onTipsDialogPositiveClick(String extraData) {
                //确定取消试用
                TipsDialogUtil.hideTipsDialog();
                mPresenter.setTryUseOrderStatus(id, "4");
            }
        });
    }

    /**-----根据份额(试用)订单id获取订单-----**/
    private TryUserOrderListResultBean.TryUseOrderItem getOrderById(String orderId) {
        // Linear scan that returns the first item whose id equals orderId, or null when none
        // matches or the list is empty.
        TryUserOrderListResultBean.TryUseOrderItem tryUseOrderItem = null;
        int size = mTryUseOrderItems.size();
        for (int i = 0; i < size; i++) {
            TryUserOrderListResultBean.TryUseOrderItem orderItem = mTryUseOrderItems.get(i);
            if (orderItem.getId().equals(orderId)) {
                tryUseOrderItem = orderItem;
                break;
            }
        }
        return tryUseOrderItem;
    }

    //根据id获取订单在集合中的位置
    private int getPositionById(String orderId) {
        // Same scan as getOrderById but returns the index, or -1 when no item matches.
        int position = -1;
        int size = mTryUseOrderItems.size();
        for (int i = 0; i < size; i++) {
            if (mTryUseOrderItems.get(i).getId().equals(orderId)) {
                position = i;
                break;
            }
        }
        return position;
    }

    //刷新状态页面
    private void notifyPageUpdate() {
        // The empty view appears only when no rows remain; "10" and "12" pick their own icons,
        // while "0", "8" and any other status keep the default.
        if (mTryUseOrderItems.size() == 0) {
            int orderEmptyIcon = R.drawable.icon_wait_send_empty;
            if (mOrderTypeStatus.equals("0") || mOrderTypeStatus.equals("8")) {
                orderEmptyIcon = R.drawable.icon_wait_send_empty;
            } else if (mOrderTypeStatus.equals("10")) {
                orderEmptyIcon = R.drawable.icon_wait_get_empty;
            } else if (mOrderTypeStatus.equals("12")) {
                orderEmptyIcon = R.drawable.icon_wait_test_empty;
            }
            //没有订单
            View view = TipsViewHelper.getDefault(getContext()).setTipsPic(orderEmptyIcon).setTipsText("\u6682\u65e0\u76f8\u5173\u8ba2\u5355").initTipsView();
            //设置MyRefreshRecyclerView的一开始显示的内容
            mMrrv_public.setStateView(view);
        }
    }

    /**-----确认收货-----**/
    private void confirmGet(String id) {
        // Same dialog flow as cancleTryUse, but the positive button sends status "12" for the
        // order.
        TipsDialogUtil.getInstance(getContext()).setTipsDialogTitle("\u63d0\u793a").setTipsDialogContent("\u662f\u5426\u786e\u8ba4\u6536\u8d27\uff1f").setNegativeStr("\u53d6\u6d88").setPositiveStr("\u786e\u5b9a").setExtraData(id).showTipsDialog().setOnTipsDialogClickistener(new OnTipsDialogClickistener() {
            @Override
            public void onTipsDialogNevativeClick() {
                TipsDialogUtil.hideTipsDialog();
            }

            @Override
            public void onTipsDialogPositiveClick(String extraData) {
                //确定收货
                TipsDialogUtil.hideTipsDialog();
                mPresenter.setTryUseOrderStatus(id, "12");
            }
        });
    }
}
