/*
 * Shows the user's saved items as two swipeable pages, evaluations first and goods second, under a
 * tab strip linked to the pager. initView sets the title and builds both fragments.
 * setCollectionNum later rewrites the two tab labels with counts and relies on that fixed page
 * order.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.fragment.BaseFragment;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.find.adapter.PublicVpAdapter;
import com.valtario.xhs.my.fragment.CollectionGoodsFragment;
import com.valtario.xhs.my.fragment.CollectionTestFragment;
import com.valtario.xhs.my.presenter.MyCollectionPresenter;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.ArrayList;

/**
 * 描述：我的收藏
 */

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements IBasePresenter.IView {

    @BindView(R.id.vp_my_collection)
    ViewPager mVp_my_collection;
    @BindView(R.id.xtl_my_collection)
    XTabLayout mXtl_my_collection;

    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter(this);
    }

    @OnClick({R.id.iv_title_bar_back})
    public void click(View view){
        // Taps flagged as too quick are ignored before the back branch can finish the activity.
        if(PreventFastClickUtil.isFastClick()) return;
        switch (view.getId()){
            case R.id.iv_title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("收藏夹");
        // The fragments are built during initView, so the pager has both pages by the time setup
        // returns.
        initFragments();
    }

    /**
     * The list order sets the page order: index 0 is the evaluation fragment and index 1 the goods
     * fragment.
     */
    private void initFragments() {
        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        CollectionTestFragment collectionTestFragment = new CollectionTestFragment();
        CollectionGoodsFragment collectionGoodsFragment = new CollectionGoodsFragment();
        collectionTestFragment.setFragmentTitle("测评");
        collectionGoodsFragment.setFragmentTitle("商品");
        baseFragments.add(collectionTestFragment);
        baseFragments.add(collectionGoodsFragment);
        PublicVpAdapter vpAdapter = new PublicVpAdapter(getSupportFragmentManager(), baseFragments);
        mVp_my_collection.setAdapter(vpAdapter);
        mXtl_my_collection.setupWithViewPager(mVp_my_collection);
    }

    //设置收藏数量
    public void setCollectionNum(String testNum,String goodsNum){
        // Tab 0 is always the evaluation page and tab 1 the goods page, matching initFragments.
        // This must run after initView has linked the tabs to the pager. For example, ("3", "12")
        // gives "测评(3)" and "商品(12)".
        mXtl_my_collection.getTabAt(0).setText("测评("+testNum+")");
        mXtl_my_collection.getTabAt(1).setText("商品("+goodsNum+")");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
