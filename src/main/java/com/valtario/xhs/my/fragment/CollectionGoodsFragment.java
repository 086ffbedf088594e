/*
 * Lists the user's favourited goods page by page and opens the goods detail page for a tapped row.
 * Setup runs once in init, after onActivityCreated and while visible. Every load passes through
 * getCollectionGoods, which moves mCurrentPage and calls the presenter, and the reply arrives in
 * getCollectionGoodsSucc. Each reply also carries goods and evaluation counts, which are pushed to
 * the host activity, so the host must be a MyCollectionActivity.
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
import com.valtario.xhs.base.fragment.BaseFragment;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.my.activity.MyCollectionActivity;
import com.valtario.xhs.my.adapter.CollectionGoodsAdapter;
import com.valtario.xhs.my.bean.CollectionGoodsResultBean;
import com.valtario.xhs.my.presenter.CollectionGoodsPresenter;
import com.valtario.xhs.my.presenter.impl.ICollectionGoodsPresenter;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.SpacesItemDecoration;

public class CollectionGoodsFragment extends BaseFragment<CollectionGoodsPresenter> implements ICollectionGoodsPresenter.IView,
        ByRecyclerView.OnRefreshListener, ByRecyclerView.OnLoadMoreListener, ByRecyclerView.OnItemClickListener {

    @BindView(R.id.mrrv_public)
    MyRefreshRecyclerView mMrrv_public;

    /**
     * Flips to true once in init, so the adapter and listeners are set up only a single time.
     */
    private boolean mInitData;
    private CollectionGoodsAdapter mCollectionGoodsAdapter;
    /**
     * Set in onActivityCreated; setup also needs visibility, and whichever comes last triggers it.
     */
    private boolean mActivityCreated;
    /**
     * Page number of the latest request: 1 at first and after a refresh, raised before each
     * load-more.
     */
    private int mCurrentPage = 1;
    /**
     * The same list object is shared with the adapter, so rows are changed in place and the
     * adapter is notified afterwards.
     */
    private ArrayList<CollectionGoodsResultBean.CollectionGoodsBean> mCollectionGoodsBeans = new ArrayList<>();

    @Override
    protected View getContentView(LayoutInflater onlyInflater) {
        return View.inflate(getContext(), R.layout.public_recyclerview, null);
    }

    @Override
    protected CollectionGoodsPresenter createPresenter() {
        return new CollectionGoodsPresenter(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mActivityCreated = true;
        init();
    }

    @Override
    protected void init() {
        super.init();
        // Unlike the order list, becoming visible again does not reload; only pull-to-refresh and
        // load-more fetch new data after setup.
        if (mActivityCreated && mIsVisibleToUser) {
            if (!mInitData) {
                mInitData = !mInitData;

                // 绑定adapter
                mCollectionGoodsAdapter = new CollectionGoodsAdapter(getContext(), mCollectionGoodsBeans);
                mMrrv_public.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                mMrrv_public.setAdapter(mCollectionGoodsAdapter);
                mMrrv_public.setOnItemClickListener(this);

                // 设置 item 间距
                SpacesItemDecoration decoration = new SpacesItemDecoration(getContext(),
                        RecyclerView.VERTICAL)
                        .setNoShowDivider(0, 0)
                        .setParam(R.color.transparent,
                                16, 16, 16);
                mMrrv_public.addItemDecoration(decoration);

                mMrrv_public.setOnRefreshListener(this);
                mMrrv_public.setOnLoadMoreListener(this);

                // The loading view stays until the first reply hides it or replaces it.
                mMrrv_public.setStateView(R.layout.loading_view);

                getCollectionGoods(FlagConfig.LOAD_NORMAL);
            }
        }

    }

    private void getCollectionGoods(int loadType) {
        // When offline, nothing is sent and the page number is left unchanged; onNetError then
        // ends the indicator for this kind of load.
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
                // Raised before the request: for example, with page 1 shown, load-more asks for
                // page 2.
                mCurrentPage++;
            }
        }
        mPresenter.getCollectionGoods(loadType, mCurrentPage);
    }

    @Override
    public void onRefresh() {
        getCollectionGoods(FlagConfig.LOAD_REFRESH);
    }

    @Override
    public void onLoadMore() {
        getCollectionGoods(FlagConfig.LOAD_MORE);
    }

    /**
     * 请求网络错误
     */
    private void onNetError(int errorLoadType) {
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
                            getCollectionGoods(FlagConfig.LOAD_NORMAL);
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
    public void getCollectionGoodsSucc(int loadType, CollectionGoodsResultBean collectionGoodsResultBean) {
        CollectionGoodsResultBean.CollectionGoodsResult pageResultBean = collectionGoodsResultBean.getPage();
        String goodsNum = collectionGoodsResultBean.getGoodsNum();
        String evaluationNum = collectionGoodsResultBean.getEvaluationNum();
        // The page count comes from the nested page result, not from the outer bean.
        int pageTotal = pageResultBean.getPages();

        switch (loadType) {
            case FlagConfig.LOAD_NORMAL:
                break;

            case FlagConfig.LOAD_REFRESH:
                mMrrv_public.setRefreshing(false);
                // Rows are cleared only when the refresh reply arrives, so old rows stay visible
                // while it is pending.
                mCollectionGoodsBeans.clear();
                break;

            case FlagConfig.LOAD_MORE:
                mMrrv_public.loadMoreComplete();
                break;

            default:
                break;
        }

        // For example, at page 2 of 2 the footer switches to its end state; a reply with 0 pages
        // also ends it, because mCurrentPage is at least 1.
        if (mCurrentPage >= pageTotal) {
            mMrrv_public.loadMoreEnd();
        }

        // 更新收藏数量
        ((MyCollectionActivity) mContext).setCollectionNum(evaluationNum, goodsNum);

        ArrayList<CollectionGoodsResultBean.CollectionGoodsBean> records = pageResultBean.getRecords();
        if (records.size() > 0) {
            mMrrv_public.setStateViewEnabled(false);
            mCollectionGoodsBeans.addAll(records);
        } else {
            View emptyView = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_collection_goods_empty)
                    .setTipsText("您还没有收藏商品，快去逛逛吧")
                    .showLoad("去逛逛")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventFastClickUtil.isFastClick()) {
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("currentItem", 0);
                            startActivity(MainActivity.class, bundle);
                        }
                    })
                    .initTipsView();
            mMrrv_public.setStateView(emptyView);

        }

        // The adapter is notified in both branches, so a cleared list is redrawn even when the
        // reply is empty.
        mCollectionGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        // The goods id comes from the row's target object, and the detail page reads it under the
        // key "goodsId".
        String goodsId = mCollectionGoodsBeans.get(position).getTargetObj().getGoodsId();

        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        startActivity(GoodsDetailActivity.class, bundle);
    }
}
