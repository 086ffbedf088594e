/*
 * Shows a paged, pull-to-refresh list of tests for one goods item, whose id and type come from the
 * launching intent. Each load goes through getAllTest, which checks connectivity, adjusts the page
 * counter by request type and asks the presenter for that page. The presenter answers through
 * getSingleAllTestSucc, which ends the refresh or load-more state, appends records to the list
 * shared with the adapter and shows an empty tip when a page has none. Collect and like events
 * from the event bus update the matching item's counts in the same list.
 */
package com.valtario.xhs.find.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.choose.bean.TestBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.adapter.GoodsDetailTestAdapter;
import com.valtario.xhs.find.bean.SingleAllTestResultBean;
import com.valtario.xhs.find.presenter.AllTestPresenter;
import com.valtario.xhs.find.presenter.impl.IAllTestPresenter;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.SpacesItemDecoration;

public class AllTestActivity extends BaseActivity<AllTestPresenter> implements IAllTestPresenter.IView, ByRecyclerView.OnRefreshListener, ByRecyclerView.OnLoadMoreListener {

    @BindView(R.id.mrrv_all_test)
    MyRefreshRecyclerView mMrrv_all_test;//全部嘻饭优测
    private GoodsDetailTestAdapter mGoodsDetailTestAdapter;
    /**
     * 1-based page sent to the presenter: reset to 1 on refresh, raised before each load-more
     * request, and compared with the total page count to detect the last page.
     */
    private int mCurrentPage = 1;
    /**
     * Passed to the adapter at construction; this activity changes the list in place and then
     * calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private ArrayList<TestBean> mAllTestTestBeans = new ArrayList<>();
    /**
     * Read from intent extras in initView (null if the extra is absent) and sent unchanged with
     * every page request.
     */
    private String mGoodsId;
    private String mGoodsType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_test;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected AllTestPresenter createPresenter() {
        return new AllTestPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("全部嘻饭优测");

        mGoodsDetailTestAdapter = new GoodsDetailTestAdapter(getContext(), null, mAllTestTestBeans, 84);
        mMrrv_all_test.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMrrv_all_test.setAdapter(mGoodsDetailTestAdapter);
        final SpacesItemDecoration decoration = new SpacesItemDecoration(getContext(), 1)
                .setParam(R.color.transparent, OtherUtil.dip2px(10), 0, 0);
        mMrrv_all_test.addItemDecoration(decoration);
        mMrrv_all_test.setOnRefreshListener(this);
        mMrrv_all_test.setOnLoadMoreListener(this);
        // The extras must be read before the first getAllTest call, because the request sends
        // mGoodsId and mGoodsType.
        Intent intent = getIntent();
        mGoodsId = intent.getStringExtra("goodsId");
        mGoodsType = intent.getStringExtra("goodsType");

        // The first load uses LOAD_NORMAL, which shows the loading state view and keeps the page
        // at 1.
        getAllTest(FlagConfig.LOAD_NORMAL);
    }

    @OnClick({R.id.iv_title_bar_back})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_bar_back) {
            finish();
        }
    }

    //接收收藏、点赞状态变化的消息
    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);
        int tag = baseEventBean.getTag();
        if (tag == FlagConfig.CHANGE_TEST_CLOOECTION_LIKE_STATE) {
            // The payload is "testId&actionType&actionState"; for example "12&3&1" marks test 12
            // as collected and raises its collection count from "5" to "6", while "12&4&2" clears
            // its like and lowers the like count by one.
            String[] s = ((String) baseEventBean.getObject()).split("&");//0-testId,1-actionType,2-actionState
            String testId = s[0];
            String actionType = s[1];
            String actionState = s[2];

            // The scan stops at the first item with a matching id; an actionType other than 3 or
            // 4, or a state other than 1 or 2, leaves that item unchanged.
            for (int i = 0; i < mAllTestTestBeans.size(); i++) {
                TestBean testBean = mAllTestTestBeans.get(i);
                String id = testBean.getId();
                String praiseNum = testBean.getPraiseNum();
                String collectionNum = testBean.getCollectionNum();
                if (testId.equals(id)) {
                    if (actionType.equals("3")) {//收藏
                        if (actionState.equals("1")) {//成功
                            testBean.setIsCollect("1");
                            testBean.setCollectionNum(String.valueOf(Integer.parseInt(collectionNum) + 1));
                        } else if (actionState.equals("2")) {
                            testBean.setIsCollect("0");
                            testBean.setCollectionNum(String.valueOf(Integer.parseInt(collectionNum) - 1));
                        }
                    } else if (actionType.equals("4")) {//点赞
                        if (actionState.equals("1")) {//成功
                            testBean.setIsPraise("1");
                            testBean.setPraiseNum(String.valueOf(Integer.parseInt(praiseNum) + 1));
                        } else if (actionState.equals("2")) {
                            testBean.setIsPraise("0");
                            testBean.setPraiseNum(String.valueOf(Integer.parseInt(praiseNum) - 1));
                        }
                    }
                    break;
                }
            }

            mGoodsDetailTestAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh() {//刷新
        getAllTest(FlagConfig.LOAD_REFRESH);
    }

    @Override
    public void onLoadMore() {//加载更多
        getAllTest(FlagConfig.LOAD_MORE);
    }

    private void getAllTest(int requestType) {

        // With no network the page counter is left as it was, so a failed load-more does not skip
        // a page; onNetError restores the UI for the request type.
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            onNetError(requestType);
            return;
        }
        if (requestType == FlagConfig.LOAD_NORMAL) {
            mMrrv_all_test.setStateView(R.layout.loading_view);
        } else if (requestType == FlagConfig.LOAD_REFRESH) {
            // Refresh restarts at page 1 but keeps the old items; they are cleared only when the
            // new page arrives.
            mCurrentPage = 1;
        } else if (requestType == FlagConfig.LOAD_MORE) {
            // For example, after pages 1 and 2 have loaded, the next load-more asks for page 3.
            mCurrentPage++;
        }
        mPresenter.getSingleAllTest(requestType,mGoodsId, String.valueOf(mCurrentPage),mGoodsType);

    }

    @Override
    public void getSingleAllTestSucc(int requestType, SingleAllTestResultBean singleAllTestResultBean) {
        int pages = singleAllTestResultBean.getPages();

        // Ends the spinner that matches the request type; clearing on refresh happens here, so old
        // items stay visible until fresh data replaces them.
        if (requestType == FlagConfig.LOAD_MORE) {
            mMrrv_all_test.loadMoreComplete();//加载更多完成
        } else if (requestType == FlagConfig.LOAD_REFRESH) {//下拉刷新
            mMrrv_all_test.setRefreshing(false);
            mAllTestTestBeans.clear();//清空数据
        }
        // For example, pages 3 with mCurrentPage 3 shows the end footer; an empty result reporting
        // 0 pages also reaches this branch because 1 >= 0.
        if (mCurrentPage >= pages) {//最后一页
            mMrrv_all_test.loadMoreEnd();//在列表底部显示已加载所有数据
        }

        ArrayList<TestBean> records = singleAllTestResultBean.getRecords();
        // An empty page shows the empty-state tip in place of the list content; it leaves the
        // existing items in the list unchanged.
        if (records.size() > 0) {
            mMrrv_all_test.setStateViewEnabled(false);//有数据时隐藏状态视图
            mAllTestTestBeans.addAll(records);
        } else {//请求成功，但是数据为空的情况
            View view = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_collection_test_empty)
                    .setTipsText("该商品暂无测评\n去看看更多精彩测评吧")
                    .showLoad("去逛逛")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .initTipsView();
            mMrrv_all_test.setStateView(view);
        }
        mGoodsDetailTestAdapter.notifyDataSetChanged();
    }

    private void onNetError(int requestType) {
        // Only the first load gets a full-screen error view with a retry button; refresh and
        // load-more just end their indicators.
        if (requestType == FlagConfig.LOAD_NORMAL) {// 需要显示缺省页的请求类型
            View view = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_net_error)
                    .setTipsText("网络出问题啦~请检查网络情况")
                    .showLoad("重新加载")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Ignores rapid repeat taps so one retry does not start several
                            // requests.
                            if (PreventFastClickUtil.isFastClick()) {
                                return;
                            }
                            getAllTest(FlagConfig.LOAD_NORMAL);
                        }
                    })
                    .initTipsView();
            mMrrv_all_test.setStateView(view);
        } else if (requestType == FlagConfig.LOAD_REFRESH) {
            mMrrv_all_test.setRefreshing(false);
        } else if (requestType == FlagConfig.LOAD_MORE) {
            // Marks the load-more footer as failed; mCurrentPage was not raised, so the next
            // attempt asks for the same page.
            mMrrv_all_test.loadMoreFail();
        }
    }
}
