/*
 * Shows a paginated list of records in a pull-to-refresh recycler view and keeps it in step with
 * the presenter's answers. initView wires the adapter and both listeners, then starts the first
 * load. Refresh and load-more both go through getScoreDetailList, which checks the network,
 * adjusts mCurrentPage and asks the presenter for that page. The presenter answers through
 * getScoreDetailListSucc, which edits the item list handed to the adapter and chooses between
 * rows, an empty-state view and the end-of-list footer. When there is no network, onNetError
 * undoes the loading UI for each load type.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.my.adapter.SmallSzDetailAdapter;
import com.valtario.xhs.my.bean.SmallSzDetailResultBean;
import com.valtario.xhs.my.presenter.SmallSzDetailPresenter;
import com.valtario.xhs.my.presenter.impl.ISmallSzDetailPresenter;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;

public class SmallSzDetailActivity extends BaseActivity<SmallSzDetailPresenter> implements ISmallSzDetailPresenter.IView, ByRecyclerView.OnRefreshListener, ByRecyclerView.OnLoadMoreListener {

    @BindView(R.id.mrrv_small_sz_detail)
    MyRefreshRecyclerView mMrrv_small_sz_detail;

    private SmallSzDetailAdapter mSmallSzDetailAdapter;
    /**
     * Page number sent to the presenter as a string; it starts at 1, is reset to 1 by refresh and
     * is raised by one before each load-more request.
     */
    private int mCurrentPage = 1;
    /**
     * Handed to the adapter at construction; refresh results replace its contents and other
     * results are appended, each followed by notifyDataSetChanged.
     */
    private ArrayList<SmallSzDetailResultBean.SmallSzDetailItem> mSmallSzDetailItems = new ArrayList<>();

    @Override
    protected SmallSzDetailPresenter createPresenter() {
        return new SmallSzDetailPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("小柿子明细");
        mSmallSzDetailAdapter = new SmallSzDetailAdapter(getContext(), mSmallSzDetailItems);
        mMrrv_small_sz_detail.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMrrv_small_sz_detail.setAdapter(mSmallSzDetailAdapter);
        mMrrv_small_sz_detail.setOnRefreshListener(this);
        mMrrv_small_sz_detail.setOnLoadMoreListener(this);
        // The first load uses LOAD_NORMAL, which shows the loading state view and requests the
        // current page without changing the counter.
        getScoreDetailList(FlagConfig.LOAD_NORMAL);
    }

    @OnClick(R.id.iv_title_bar_back)
    public void click(View view) {
        if (PreventFastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.iv_title_bar_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        getScoreDetailList(FlagConfig.LOAD_REFRESH);
    }

    @Override
    public void onLoadMore() {
        getScoreDetailList(FlagConfig.LOAD_MORE);
    }

    // loadType: 3 = first load, 4 = pull to refresh, 5 = load more
    private void getScoreDetailList(int loadType) {
        // The network check runs before the page counter changes, so a load-more attempt while
        // offline leaves mCurrentPage as it was and the next try asks for the same page.
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            onNetError(loadType);
            return;
        }
        if (loadType == FlagConfig.LOAD_NORMAL) {
            mMrrv_small_sz_detail.setStateView(R.layout.loading_view);
        } else if (loadType == FlagConfig.LOAD_REFRESH) {
            mCurrentPage = 1;
        } else if (loadType == FlagConfig.LOAD_MORE) {
            mCurrentPage += 1;
        }
        mPresenter.getScoreDetailList(loadType, String.valueOf(mCurrentPage));
    }

    private void onNetError(int loadType) {
        // A failed first load replaces the list with a tips view whose retry button repeats the
        // first load; refresh and load-more only stop their own indicators, so rows already shown
        // stay.
        if (loadType == FlagConfig.LOAD_NORMAL) {
            View view = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_net_error)
                    .setTipsText("网络出问题啦~请检查网络情况")
                    .showLoad("重新加载").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (PreventFastClickUtil.isFastClick()) return;
                            getScoreDetailList(FlagConfig.LOAD_NORMAL);
                        }
                    }).initTipsView();
            mMrrv_small_sz_detail.setStateView(view);
        } else if (loadType == FlagConfig.LOAD_REFRESH) {
            mMrrv_small_sz_detail.setRefreshing(false);
        } else if (loadType == FlagConfig.LOAD_MORE) {
            mMrrv_small_sz_detail.loadMoreFail();
        }
    }

    @Override
    public void getScoreDetailListSucc(int loadType, SmallSzDetailResultBean smallSzDetailResultBean) {
        int pages = smallSzDetailResultBean.getPages();
        if (loadType == FlagConfig.LOAD_MORE) {
            mMrrv_small_sz_detail.loadMoreComplete();
        } else if (loadType == FlagConfig.LOAD_REFRESH) {
            mMrrv_small_sz_detail.setRefreshing(false);
            // Rows are cleared only here, once a refreshed page has arrived, so they are replaced
            // rather than appended to.
            mSmallSzDetailItems.clear();
        }
        // pages is the total page count; with pages 3, loading page 3 gives 3 >= 3 and the footer
        // switches to end-of-list, and pages 0 on page 1 also ends it.
        if (mCurrentPage >= pages) {
            mMrrv_small_sz_detail.loadMoreEnd();
        }
        ArrayList<SmallSzDetailResultBean.SmallSzDetailItem> records = smallSzDetailResultBean.getRecords();
        // A page with records hides the state view and appends them; an empty page puts up the
        // no-records tips view instead.
        if (records.size() > 0) {
            mMrrv_small_sz_detail.setStateViewEnabled(false);
            mSmallSzDetailItems.addAll(records);
        } else {
            View view = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_collection_test_empty)
                    .setTipsPic(R.drawable.icon_small_sz_empty)
                    .setTipsText("暂无小柿子记录")
                    .initTipsView();
            mMrrv_small_sz_detail.setStateView(view);
        }
        mSmallSzDetailAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_small_sz_detail;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
