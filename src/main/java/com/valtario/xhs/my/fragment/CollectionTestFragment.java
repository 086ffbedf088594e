/*
 * Shows the user's saved test items in a pull-to-refresh, paged list, keeping their like and save
 * counts current. Setup runs once, when the fragment is both attached and visible. Loading goes
 * through getCollectionTest, which checks the network and updates the page number before calling
 * the presenter. The presenter then calls back getCollectionTestSucc, which merges the page into
 * the list shared with the adapter. Event-bus messages change items in place, and item taps open a
 * detail screen by id.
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
import com.valtario.xhs.choose.activity.TestDetailActivity;
import com.valtario.xhs.choose.bean.TestBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.my.activity.MyCollectionActivity;
import com.valtario.xhs.my.adapter.TestAdapter;
import com.valtario.xhs.my.bean.CollectionTestResultBean;
import com.valtario.xhs.my.presenter.CollectionTestPresenter;
import com.valtario.xhs.my.presenter.impl.ICollectionTestPresenter;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.SpacesItemDecoration;

public class CollectionTestFragment extends BaseFragment<CollectionTestPresenter> implements ICollectionTestPresenter.IView, ByRecyclerView.OnRefreshListener, ByRecyclerView.OnLoadMoreListener, ByRecyclerView.OnItemClickListener {
    @BindView(R.id.mrrv_public)
    MyRefreshRecyclerView mMrrv_public;

    /**
     * 1-based page number. It is reset by refresh and increased before each load-more request, so
     * it always holds the page that was last asked for.
     */
    private int mCurrentPage=1;
    /**
     * Ensures the adapter, decorations and listeners are set up only once, however often init is
     * called.
     */
    private boolean mInitData;
    /**
     * Set in onActivityCreated so that init knows the views are ready before it touches
     * mMrrv_public.
     */
    private boolean mActivityCreated;

    private TestAdapter mTestAdapter;
    /**
     * The list handed to the adapter; each change to it is followed by notifyDataSetChanged.
     */
    private ArrayList<CollectionTestResultBean.CollectionTestBean> mCollectionTestBeans=new ArrayList<>();

    @Override
    protected View getContentView(LayoutInflater inflater) {
        return View.inflate(getContext(), R.layout.public_recyclerview,null);
    }

    @Override
    protected CollectionTestPresenter createPresenter() {
        return new CollectionTestPresenter(this);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag must be set before init() is called, because init() checks it.
        mActivityCreated = true;
        init();
    }
    @Override
    protected void init() {
        super.init();
        // Setup needs the activity to be created and the fragment to be visible, and it must not
        // have run yet; otherwise nothing happens.
        if(mActivityCreated&&mIsVisibleToUser&&!mInitData){
            // The guard above only passes when this flag is false, so this line sets it to true.
            mInitData=!mInitData;

            mTestAdapter = new TestAdapter(getContext(), mCollectionTestBeans, 52);
            mTestAdapter.setIsShowGoods(true);

            mMrrv_public.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
            mMrrv_public.setAdapter(mTestAdapter);

            SpacesItemDecoration itemDecoration = new SpacesItemDecoration(getContext(), LinearLayoutManager.VERTICAL).setNoShowDivider(0, 0).setParam(R.color.transparent, 16, 16, 16);
            mMrrv_public.addItemDecoration(itemDecoration);

            mMrrv_public.setOnRefreshListener(this);
            mMrrv_public.setOnLoadMoreListener(this);
            mMrrv_public.setOnItemClickListener(this);

            // The first load uses the normal status, so a full-screen loading view is shown
            // instead of the refresh header.
            getCollectionTest(FlagConfig.LOAD_NORMAL);
        }
    }
    @Override
    public void onGetMessage(BaseEventBean event) {
        super.onGetMessage(event);
        switch (event.getTag()){
            case FlagConfig.CHANGE_TEST_CLOOECTION_LIKE_STATE:
                // payload format: "id&type&operation"
                String object = (String) event.getObject();
                // The payload must have at least three '&'-separated parts, or the indexing below
                // throws.
                String[] split = object.split("&");
                String id = split[0];
                String type= split[1];
                String operation= split[2];
                for (int i = 0; i < mCollectionTestBeans.size(); i++) {
                    CollectionTestResultBean.CollectionTestBean collectionTestBean = mCollectionTestBeans.get(i);
                    TestBean targetObj = collectionTestBean.getTargetObj();
                    String testId = targetObj.getId();
                    String praiseNum = targetObj.getPraiseNum();
                    String collectionNum = targetObj.getCollectionNum();
                    // Only the first item with a matching id is changed; the break stops the
                    // search there.
                    if(id.equals(testId)){
                        // Type "3" changes the saved state and count, and type "4" changes the
                        // praise state and count. Operation "1" adds one and operation "2" takes
                        // one away; other values leave the item unchanged.
                        if(type.equals("3")){
                            if(operation.equals("1")){
                                targetObj.setIsCollect("1");
                                // Counts are stored as strings, so they are parsed, changed and
                                // formatted again. For example, "7" becomes "8". A count that is
                                // not a number makes parseInt throw.
                                targetObj.setCollectionNum(String.valueOf(Integer.parseInt(collectionNum)+1));
                            }else if(operation.equals("2")){
                                targetObj.setIsCollect("0");
                                targetObj.setCollectionNum(String.valueOf(Integer.parseInt(collectionNum)-1));
                            }
                        }else if(type.equals("4")){
                            if(operation.equals("1")) {
                                targetObj.setIsPraise("1");
                                targetObj.setPraiseNum(String.valueOf(Integer.parseInt(praiseNum) + 1));
                            }else if(operation.equals("2")){
                                targetObj.setIsPraise("0");
                                targetObj.setPraiseNum(String.valueOf(Integer.parseInt(praiseNum)-1));
                            }
                        }
                        break;
                    }
                }
                // Runs even when no item matched, which just redraws the list unchanged.
                mTestAdapter.notifyDataSetChanged();
                break;
        }
    }

    // loadSataus: 3 = first load, 4 = pull refresh, 5 = load more
    private void getCollectionTest(int loadSataus) {
        // When offline, no request is sent and no page change is made, so a failed load-more does
        // not skip a page.
        if(!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(),"请检查网络连接");
            onNetError(loadSataus);
            return;
        }

        if(loadSataus==FlagConfig.LOAD_NORMAL){
            mMrrv_public.setStateView(R.layout.loading_view);
        }else if(loadSataus==FlagConfig.LOAD_REFRESH){
            mCurrentPage=1;
        }else if(loadSataus==FlagConfig.LOAD_MORE){
            // Increased before the request, so if page 2 was last loaded, this asks for page 3.
            mCurrentPage++;
        }
        mPresenter.getCollectionTest(loadSataus,mCurrentPage);
    }

    @Override
    public void onRefresh() {
        getCollectionTest(FlagConfig.LOAD_REFRESH);
    }
    @Override
    public void onLoadMore() {
        getCollectionTest(FlagConfig.LOAD_MORE);
    }

    @Override
    public void getCollectionTestSucc(int loadSataus, CollectionTestResultBean testResultBean) {
        CollectionTestResultBean.CollectionTestResult testResult = testResultBean.getPage();
        String goodsNum = testResultBean.getGoodsNum();
        String evaluationNum = testResultBean.getEvaluationNum();
        int totalPage = testResult.getPages();

        // These steps end the running refresh or load-more animation. The list is cleared only on
        // a successful refresh, so old rows stay visible if the refresh fails.
        if(loadSataus==FlagConfig.LOAD_MORE){
            mMrrv_public.loadMoreComplete();
        }else if(loadSataus==FlagConfig.LOAD_REFRESH){
            mMrrv_public.setRefreshing(false);
            mCollectionTestBeans.clear();
        }
        // Once the last page has arrived, further load-more is turned off. For example, page 3 of
        // 3 gives 3 >= 3.
        if(mCurrentPage>=totalPage){
            mMrrv_public.loadMoreEnd();
        }
        // The host must be MyCollectionActivity, or this cast throws. The activity receives both
        // collection totals from each response.
        MyCollectionActivity myCollectionActivity= (MyCollectionActivity) mContext;
        myCollectionActivity.setCollectionNum(evaluationNum,goodsNum);

        ArrayList<CollectionTestResultBean.CollectionTestBean> records = testResult.getRecords();
        // A non-empty page hides the state view and adds its rows. An empty page replaces the
        // state view with an empty-state tip whose button opens MainActivity at tab 0.
        if(records.size()>0){
            mMrrv_public.setStateViewEnabled(false);
            mCollectionTestBeans.addAll(records);
        }else{
            View emptyView = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_collection_test_empty)
                    .setTipsText("您还没有收藏测评\n去看看更多精彩测评吧")
                    .showLoad("去逛逛")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventFastClickUtil.isFastClick()) {
                                return;
                            }
                            Bundle bundle=new Bundle();
                            bundle.putInt("currentItem",0);
                            startActivity(MainActivity.class,bundle);
                        }
                    })
                    .initTipsView();
            mMrrv_public.setStateView(emptyView);
        }
        mTestAdapter.notifyDataSetChanged();
    }
    /**
     * Shows the error in the form that matches the request: a full-screen retry view for the first
     * load, or the header or footer being reset for refresh and load-more.
     */
    private void onNetError(int loadSataus) {
        if(loadSataus==FlagConfig.LOAD_NORMAL){
            View netErrorView = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_net_error)
                    .setTipsText("网络出问题啦~请检查网络情况")
                    .showLoad("重新加载")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventFastClickUtil.isFastClick()) {
                                return;
                            }
                            // Retrying uses the normal status, so the loading view replaces the
                            // error view.
                            getCollectionTest(FlagConfig.LOAD_NORMAL);
                        }
                    })
                    .initTipsView();
            mMrrv_public.setStateView(netErrorView);
        }else if(loadSataus==FlagConfig.LOAD_REFRESH){
            mMrrv_public.setRefreshing(false);
        }else if(loadSataus==FlagConfig.LOAD_MORE){
            mMrrv_public.loadMoreFail();
        }
    }

    @Override
    public void onClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        // The position is used to index the shared list directly, so it has to match the adapter's
        // rows. The item's target id is the only value passed to the detail screen.
        CollectionTestResultBean.CollectionTestBean testBean = mCollectionTestBeans.get(position);
        String id = testBean.getTargetObj().getId();
        Bundle bundle=new Bundle();
        bundle.putString("id", id);
        startActivity(TestDetailActivity.class, bundle);
    }

}
