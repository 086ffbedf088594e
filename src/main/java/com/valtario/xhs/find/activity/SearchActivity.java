/*
 * Goods search screen. On open it loads saved search history from shared preferences and asks the
 * presenter for page 1 of recommended goods. The search key, the search button and a history tag
 * all lead to `toSearch`, which updates the history and requests page 1. Results come back through
 * `searchSucc`, which either replaces the list, appends a page, or falls back to recommendations.
 * `mGoodsItems` is the one list shown by the adapter, and `mPages` decides when loading more
 * stops.
 */
package com.valtario.xhs.find.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.choose.adapter.ChooseGoodsAdapter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.adapter.SearchHisAdapter;
import com.valtario.xhs.find.bean.SearchResultBean;
import com.valtario.xhs.find.presenter.SearchPresenter;
import com.valtario.xhs.find.presenter.impl.ISearchPresenter;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.SPUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.GridSpaceItemDecoration;

/**
 * 搜索商品。没有搜索结果时显示推荐商品；加载类型 3 为新的搜索，5 为加载更多
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchPresenter.IView, ByRecyclerView.OnLoadMoreListener {

    @BindView(R.id.et_search)
    EditText mEt_search;//关键字
    @BindView(R.id.ll_search_his)
    LinearLayout mLl_search_his;
    @BindView(R.id.tfl_search_his)
    TagFlowLayout mTfl_search_his;//搜索历史
    @BindView(R.id.tv_search_recommend)
    TextView mTv_search_recommend;//为你推荐
    @BindView(R.id.mrrv_search)
    MyRefreshRecyclerView mMrrv_search;//搜索结果或推荐商品

    /**
     * Most recent search first, with no duplicates. It is persisted as a JSON string array under
     * `SPUtil.SEARCH_HIS` each time a non-empty search runs.
     */
    private ArrayList<String> mSearchHis = new ArrayList<>();
    private ArrayList<ChooseGoodsResultBean.GoodsItem> mGoodsItems = new ArrayList<>();
    private ChooseGoodsAdapter mChooseGoodsAdapter;
    private String mSearchKey;
    /**
     * Page last requested. `toSearch` resets it to 1 and `onLoadMore` increments it only after
     * both the page check and the network check pass.
     */
    private int mCurrentPage = 1;
    //搜索结果的总页数，显示推荐商品时为0
    private int mPages;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("搜索");

        mChooseGoodsAdapter = new ChooseGoodsAdapter(getContext(), mGoodsItems);
        // Two-column vertical staggered grid, so items of different heights pack together.
        mMrrv_search.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mMrrv_search.setAdapter(mChooseGoodsAdapter);
        mMrrv_search.addItemDecoration(new GridSpaceItemDecoration(OtherUtil.dip2px(12), true));
        // Scrolling to the end calls `onLoadMore` below.
        mMrrv_search.setOnLoadMoreListener(this);

        //软键盘的搜索键
        mEt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is consumed. Other actions return false so the editor
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch(mEt_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        //读取搜索历史
        String searchHis = SPUtil.getSPUtils(getContext()).getString(SPUtil.SEARCH_HIS, null);
        // Nothing is parsed when history has never been saved. Otherwise the stored JSON array is
        // read back as strings.
        if (searchHis != null) {
            ArrayList<String> his = new Gson().fromJson(searchHis, new TypeToken<ArrayList<String>>() {
            }.getType());
            mSearchHis.addAll(his);
        }
        // Runs even with empty history so the history section starts hidden.
        showSearchHis();

        // The first screen shows recommended goods, and `searchRecommendSucc` sets `mPages` to 0
        // so loading more ends at once.
        mPresenter.searchRecommend("1");
    }

    @OnClick({R.id.iv_title_bar_back, R.id.tv_search})
    public void click(View view) {
        // A guard against rapid repeat taps, on top of the debounced listener that the binding
        // class installs.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_search:
                toSearch(mEt_search.getText().toString().trim());
                break;
        }
    }

    /**
     * 显示搜索历史，点击一条即搜索它
     */
    private void showSearchHis() {
        // The history block is hidden when the list is empty. The tag adapter is rebuilt on every
        // call so it reflects the current list order.
        mLl_search_his.setVisibility(mSearchHis.size() > 0 ? View.VISIBLE : View.GONE);
        mTfl_search_his.setAdapter(new SearchHisAdapter(getContext(), mSearchHis) {
            @Override
            public View getView(FlowLayout parent, int position, final String searchKey) {
                View view = super.getView(parent, position, searchKey);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PreventFastClickUtil.isFastClick()) {
                            return;
                        }
                        // Fills the box with the tapped keyword so the shown text matches the
                        // search that runs.
                        mEt_search.setText(searchKey);
                        toSearch(searchKey);
                    }
                });
                return view;
            }
        });
    }

    /**
     * Starts a new search for `searchKey`. Later load-more pages reuse the stored `mSearchKey`.
     */
    private void toSearch(String searchKey) {
        OtherUtil.hideKeyBoard(getContext(), mEt_search);
        mSearchKey = searchKey;
        mCurrentPage = 1;
        // An empty key is still sent to the presenter, but it is not added to history.
        if (!searchKey.isEmpty()) {
            //保存搜索历史，最近搜索的在前
            mSearchHis.remove(searchKey);
            mSearchHis.add(0, searchKey);
            SPUtil.getSPUtils(getContext()).save(SPUtil.SEARCH_HIS, new Gson().toJson(mSearchHis));
            showSearchHis();
        }
        // The request is marked as a normal load, so `searchSucc` treats it as a fresh list.
        mPresenter.toSearch(FlagConfig.LOAD_NORMAL, String.valueOf(mCurrentPage), searchKey);
    }

    @Override
    public void onLoadMore() {
        // Stops paging once the last known page is reached. With recommendations shown, `mPages`
        // is 0, so this always ends here.
        if (mCurrentPage >= mPages) {
            mMrrv_search.loadMoreEnd();
            return;
        }
        // The page counter is left unchanged when offline, so a retry requests the same page.
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            mMrrv_search.loadMoreFail();
            return;
        }
        // Example: with `mPages` at 3 and page 1 shown, this requests page 2. After page 3
        // arrives, the check in `searchSucc` ends loading more.
        mCurrentPage++;
        mPresenter.toSearch(FlagConfig.LOAD_MORE, String.valueOf(mCurrentPage), mSearchKey);
    }

    @Override
    public void searchSucc(int loadState, SearchResultBean searchResultBean) {
        ArrayList<ChooseGoodsResultBean.GoodsItem> records = searchResultBean.getRecords();
        // Load-more results are appended without clearing. A normal load either falls back to
        // recommendations or clears the list first.
        if (loadState == FlagConfig.LOAD_MORE) {
            mMrrv_search.loadMoreComplete();
        } else if (records == null || records.size() <= 0) {
            //没有搜索结果，显示推荐商品
            ToastUtil.showToast(getContext(), "没有找到相关商品");
            // Returns before `mPages` is set, so the recommendation result sets it to 0 instead.
            mPresenter.searchRecommend("1");
            return;
        } else {
            //新的搜索：清空列表，重新开始加载更多
            mMrrv_search.setRefreshing(false);
            mGoodsItems.clear();
            mTv_search_recommend.setVisibility(View.GONE);
            mMrrv_search.scrollToPosition(0);
        }
        // Total page count from the server, used by the check below and by `onLoadMore`.
        mPages = searchResultBean.getPages();
        if (records != null) {
            mGoodsItems.addAll(records);
        }
        // Ends loading more as soon as the current page is the last one, including a single-page
        // result.
        if (mCurrentPage >= mPages) {
            mMrrv_search.loadMoreEnd();
        }
        mChooseGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void searchRecommendSucc(ChooseGoodsResultBean chooseGoodsResultBean) {
        // Recommendations have no paging, so `onLoadMore` stops at once. The list is replaced and
        // the "for you" label is shown.
        mPages = 0;
        mGoodsItems.clear();
        if (chooseGoodsResultBean.getRecords() != null) {
            mGoodsItems.addAll(chooseGoodsResultBean.getRecords());
        }
        mTv_search_recommend.setVisibility(View.VISIBLE);
        mChooseGoodsAdapter.notifyDataSetChanged();
    }
}
