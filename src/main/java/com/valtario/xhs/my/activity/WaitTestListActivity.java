/*
 * Shows the products of one multi-product trial order that still await a review, using the
 * "orderId" intent extra. initView attaches the adapter to mWaitTestListItems and then calls
 * getWaitTestList. That method either shows a network-error view with a retry button or shows a
 * loading view and asks the presenter. The presenter answers through getWaitTestListSucc, which
 * refills the shared list and notifies the adapter. A TEST_REPORT_SUBMIT_SUCC event reloads the
 * list. Tapping an item child opens the review detail when its evaluation status is "1" and the
 * review submission screen otherwise.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.choose.activity.TestDetailActivity;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.my.adapter.WaitTestListAdapter;
import com.valtario.xhs.my.bean.WaitTestListItemBean;
import com.valtario.xhs.my.presenter.WaitTestListPresenter;
import com.valtario.xhs.my.presenter.impl.IWaitTestListPresenter;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;

/**
 * 多商品试用订单的待测评商品列表
 */
public class WaitTestListActivity extends BaseActivity<WaitTestListPresenter> implements IWaitTestListPresenter.IView, ByRecyclerView.OnItemChildClickListener {

    @BindView(R.id.brv_wait_test_list)
    ByRecyclerView mBrv_wait_test_list;

    /**
     * Backing list shared by reference with mWaitTestListAdapter; it is cleared and refilled in
     * place, so the adapter sees new data once notifyDataSetChanged runs.
     */
    private ArrayList<WaitTestListItemBean> mWaitTestListItems = new ArrayList<>();
    private WaitTestListAdapter mWaitTestListAdapter;
    private String mOrderId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wait_test_list;
    }

    @Override
    protected WaitTestListPresenter createPresenter() {
        return new WaitTestListPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("选择测评商品");
        // Read before the first load because every presenter request and every item-click bundle
        // passes this id; it is null when the extra is absent.
        mOrderId = getIntent().getStringExtra("orderId");

        mWaitTestListAdapter = new WaitTestListAdapter(getContext(), mWaitTestListItems);
        mBrv_wait_test_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBrv_wait_test_list.setAdapter(mWaitTestListAdapter);
        mBrv_wait_test_list.setOnItemChildClickListener(this);
        // Loading starts only after the adapter is set, because getWaitTestListSucc calls
        // notifyDataSetChanged on mWaitTestListAdapter.
        getWaitTestList();
    }

    /**
     * With no network the presenter is not called; the retry view calls this method again, so the
     * connectivity check repeats on every retry.
     */
    private void getWaitTestList() {
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            View tips_view = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_net_error)
                    .setTipsText("网络出问题啦~请检查网络情况")
                    .showLoad("重新加载")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Ignores the tap when PreventFastClickUtil reports a fast click, so
                            // rapid taps don't fire several reloads.
                            if (PreventFastClickUtil.isFastClick()) {
                                return;
                            }
                            getWaitTestList();
                        }
                    }).initTipsView();
            mBrv_wait_test_list.setStateView(tips_view);
            return;
        }
        // The loading view stays until getWaitTestListSucc swaps in the empty view or turns the
        // state view off.
        mBrv_wait_test_list.setStateView(R.layout.loading_view);
        mPresenter.getWaitTestList(mOrderId);
    }

    @OnClick({R.id.iv_title_bar_back})
    public void click(View view) {
        if (view.getId() == R.id.iv_title_bar_back) {
            finish();
        }
    }

    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);
        if (baseEventBean.getTag() == FlagConfig.TEST_REPORT_SUBMIT_SUCC) {  //测评已提交，刷新测评状态
            // Reloads without the connectivity check or loading view, so the current rows stay
            // visible until the reply arrives.
            mPresenter.getWaitTestList(mOrderId);
        }
    }

    @Override
    public void getWaitTestListSucc(ArrayList<WaitTestListItemBean> list) {
        // Cleared first so that a null or empty reply leaves no old rows under the empty-state
        // view.
        mWaitTestListItems.clear();
        if (list == null || list.size() <= 0) {
            View tips_view = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_wait_test_empty)
                    .setTipsText("暂无待测评商品")
                    .initTipsView();
            mBrv_wait_test_list.setStateView(tips_view);
        } else {
            // Turns the state view off so the loading view no longer shows in place of the rows.
            mBrv_wait_test_list.setStateViewEnabled(false);
            mWaitTestListItems.addAll(list);
        }
        mWaitTestListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        // The position indexes mWaitTestListItems directly, because the adapter was built over
        // this same list.
        WaitTestListItemBean item = mWaitTestListItems.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", mOrderId);
        // Status "1" opens TestDetailActivity with the SKU id under "goodsSkuId". Any other value,
        // including null, opens SubmitTestActivity with the same SKU id under "goodsId".
        if ("1".equals(item.getEvaluationStatus())) {  //测评完成：查看测评
            bundle.putString("goodsSkuId", item.getGoodsSkuId());
            startActivity(TestDetailActivity.class, bundle);
        } else {  //去测评、修改测评
            bundle.putString("goodsId", item.getGoodsSkuId());
            startActivity(SubmitTestActivity.class, bundle);
        }
    }
}
