/*
 * Shows a brand's goods for one category in a two-column staggered grid that loads more pages as
 * the user scrolls. The view setup and the first page request run once, from init, after the
 * activity is created and while the fragment is visible. The brand and category ids must already
 * be set at that point. onLoadMore advances the page counter and asks the presenter for the next
 * page. The presenter answers through getBrandGoodsListSucc, which appends the records to the list
 * shared with the adapter and ends paging once the current page reaches the total.
 */
package com.valtario.xhs.choose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.valtario.xhs.R;
import com.valtario.xhs.base.fragment.BaseFragment;
import com.valtario.xhs.choose.adapter.ChooseGoodsAdapter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.choose.presenter.BrandGoodsClassifyPresenter;
import com.valtario.xhs.choose.presenter.impl.IBrandGoodsClassifyPresenter;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class BrandGoodsClassifyFragment extends BaseFragment<BrandGoodsClassifyPresenter> implements IBrandGoodsClassifyPresenter.IView, ByRecyclerView.OnLoadMoreListener {

    @BindView(R.id.mrrv_public)
    MyRefreshRecyclerView mMrrv_public;
    /**
     * Set when onActivityCreated runs; init does no setup before that.
     */
    private boolean mActivityCreated;
    private ChooseGoodsAdapter mChooseGoodsAdapter;
    /**
     * Flipped to true by the first full setup, so the adapter, decoration, listener and first
     * request are created only once.
     */
    private boolean mInitData;
    /**
     * One-based page number sent to the presenter; only onLoadMore advances it.
     */
    private int mCurrentPage = 1;
    /**
     * This same list object is handed to the adapter; responses are appended to it before the
     * adapter is told to refresh.
     */
    private ArrayList<ChooseGoodsResultBean.GoodsItem> mGoodsItems = new ArrayList<>();
    private String mBrandId;
    private String mCategoryId;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        return View.inflate(getContext(), R.layout.public_recyclerview, null);
    }

    @Override
    protected BrandGoodsClassifyPresenter createPresenter() {
        return new BrandGoodsClassifyPresenter(this);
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
        // Setup runs only on the first call that finds the activity created and mIsVisibleToUser
        // true; later calls skip it.
        if (mActivityCreated && mIsVisibleToUser && !mInitData) {
            mInitData = !mInitData;
            mChooseGoodsAdapter = new ChooseGoodsAdapter(getContext(), mGoodsItems);
            mMrrv_public.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mMrrv_public.setAdapter(mChooseGoodsAdapter);
            mMrrv_public.addHeadView(getContext());
            GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(OtherUtil.dip2px(12.0f), true).setNoShowSpace(1, 0);
            mMrrv_public.addItemDecoration(gridSpaceItemDecoration);
            mMrrv_public.setOnLoadMoreListener(this);
            // The first request reads the stored ids, so setBrandIdAndCategoryId must have been
            // called before this point.
            mPresenter.getBrandGoodsList(FlagConfig.LOAD_NORMAL, mBrandId, mCategoryId, String.valueOf(mCurrentPage));
        }
    }

    @Override
    public void onLoadMore() {
        // Without a network the page counter stays unchanged and the list is marked as failed to
        // load.
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            mMrrv_public.loadMoreFail();
            return;
        }
        mCurrentPage++;
        mPresenter.getBrandGoodsList(FlagConfig.LOAD_MORE, mBrandId, mCategoryId, String.valueOf(mCurrentPage));
    }

    /**
     * The ids are read by the first request and by each later page request.
     */
    public void setBrandIdAndCategoryId(String brandId,String categoryId){
        mBrandId = brandId;
        mCategoryId = categoryId;
    }

    @Override
    public void getBrandGoodsListSucc(int requestType ,ChooseGoodsResultBean chooseGoodsResultBean) {
        int pages = chooseGoodsResultBean.getPages();
        // request type 5 is a load-more request
        if(FlagConfig.LOAD_MORE==requestType){
            mMrrv_public.loadMoreComplete();
        }
        // With pages of 3, the response for page 3 stops further load-more; a first response with
        // pages of 1 stops it at once.
        if(mCurrentPage >= pages){
            mMrrv_public.loadMoreEnd();
        }
        ArrayList<ChooseGoodsResultBean.GoodsItem> records = chooseGoodsResultBean.getRecords();
        mGoodsItems.addAll(records);
        mChooseGoodsAdapter.notifyDataSetChanged();
    }
}
