/*
 * Shows a brand's store page: a header image and name over tabs, with one
 * BrandGoodsClassifyFragment per menu category from the brand details the presenter loads. When
 * the page is launched with a task type and a browse time, it reports a browse start and starts a
 * countdown once that start succeeds. It reports the browse finish when an event with the
 * TASK_DOWN_FINISH tag arrives, then toasts the awarded score. The app bar's scroll offset swaps
 * the back icon and toggles the name shown in the collapsed bar.
 */
package com.valtario.xhs.choose.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.fragment.BaseFragment;
import com.valtario.xhs.choose.bean.BrandDetailResultBean;
import com.valtario.xhs.choose.fragment.BrandGoodsClassifyFragment;
import com.valtario.xhs.choose.presenter.BrandHomePresenter;
import com.valtario.xhs.choose.presenter.impl.IBrandHomePresenter;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.adapter.PublicVpAdapter;
import com.valtario.xhs.my.bean.BrowseFinishResultBean;
import com.valtario.xhs.utils.CountDownUtil;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 品牌店铺首页
 */

public class BrandHomeActivity extends BaseActivity<BrandHomePresenter> implements IBrandHomePresenter.IView {

    @BindView(R.id.iv_brand_home_brand_bg)
    ImageView mIv_brand_home_brand_bg;
    @BindView(R.id.tv_brand_home_brand_name)
    TextView mTv_brand_home_brand_name;
    @BindView(R.id.vp_brand_home)
    ViewPager mVp_brand_home;
    @BindView(R.id.xtl_brand_home)
    XTabLayout mXtl_brand_home;
    @BindView(R.id.iv_brand_home_back)
    ImageView mIv_brand_home_back;
    @BindView(R.id.abl_brand_home)
    AppBarLayout mAbl_brand_home;
    @BindView(R.id.v_brand_home_status_bar)
    View mV_brand_home_status_bar;

    /**
     * These are read from the launching Intent and are null when an extra is absent; the url is
     * passed to both the start and the finish reports.
     */
    private String mTaskType;//是否是任务
    private String mBrowseTime;//浏览多少时间
    private String mBrowseUrl;
    /**
     * This exists only after browseStartSucc; onDestroy cancels it so the countdown stops with the
     * page.
     */
    private CountDownUtil mCountDownUtil;

    @Override
    protected BrandHomePresenter createPresenter() {
        return new BrandHomePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_brand_home;
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Sizes the placeholder view to the status bar height so the header content below it
        // clears the status bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mV_brand_home_status_bar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        mV_brand_home_status_bar.setLayoutParams(layoutParams);
        mAbl_brand_home.addOnOffsetChangedListener(onOffsetChangedListener);
        Intent intent = getIntent();
        String brandId = intent.getStringExtra("bid");
        String brandName = intent.getStringExtra("bname");
        mTaskType = intent.getStringExtra("taskType");
        mBrowseTime = intent.getStringExtra("time");
        mBrowseUrl = intent.getStringExtra("url");
        // Shows the passed name at once; getBrandDetailSucc later replaces it with cnName from the
        // response.
        mTv_brand_home_brand_name.setText(OtherUtil.checkStr(brandName));
        // Browse tracking starts only when both type and time were passed, since the countdown
        // needs the time.
        if (mTaskType != null && mBrowseTime != null) {
            mPresenter.browseStart(mTaskType, mBrowseUrl);
        }
        mPresenter.getBrandDetail(brandId);
    }

    @OnClick(R.id.iv_brand_home_back)
    public void click(View view){
        // Drops a click that PreventFastClickUtil reports as too soon after the last one.
        if (PreventFastClickUtil.isFastClick()){
            return;
        }
        if (view.getId() == R.id.iv_brand_home_back) {
            finish();
        }
    }

    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);
        // Any TASK_DOWN_FINISH event triggers the finish report with the task type and url this
        // page holds.
        if (baseEventBean.getTag() == FlagConfig.TASK_DOWN_FINISH) {
            mPresenter.browseFinish(mTaskType, mBrowseUrl);
        }
    }

    @Override
    public void getBrandDetailSucc(BrandDetailResultBean brandDetailResultBean) {
        BrandDetailResultBean.BrandDetailBean indexData = brandDetailResultBean.getIndexData();
        String cnName = indexData.getCnName();
        String id = indexData.getId();
        // brandImages is a JSON array string; only its first URL becomes the header background,
        // and an empty or absent array leaves the background unset.
        String brandImages = indexData.getBrandImages();
        ArrayList<String> imageList;
        if (brandImages != null) {
            imageList = new Gson().fromJson(brandImages,
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
            if (imageList != null && imageList.size() > 0) {
                String image = imageList.get(0);
                GlideUtil.displayCenterCropRoundImage(getContext(), image, 0, mIv_brand_home_brand_bg);
            }
        }
        mTv_brand_home_brand_name.setText(OtherUtil.checkStr(cnName));
        ArrayList<BrandDetailResultBean.BrandMenu> menu = brandDetailResultBean.getMenu();
        // BrandMenu is an inner class, so a throwaway outer instance is needed to construct one.
        BrandDetailResultBean mBrandDetailResultBeans = new BrandDetailResultBean();
        // Adds a 全部 tab with an empty category value at index 0, so a menu of three categories
        // yields four tabs and four fragments.
        menu.add(0, mBrandDetailResultBeans.new BrandMenu("全部", ""));
        int menuSize = menu.size();
        ArrayList<BaseFragment> baseFragments = new ArrayList<>();
        for (int i = 0; i < menuSize; i++) {
            BrandDetailResultBean.BrandMenu brandMenu = menu.get(i);
            String name = brandMenu.getName();
            String value = brandMenu.getValue();
            BrandGoodsClassifyFragment brandGoodsClassifyFragment = new BrandGoodsClassifyFragment();
            brandGoodsClassifyFragment.setFragmentTitle(name);
            // All fragments share the brand id from the response, not the Intent's bid, and differ
            // only by category value.
            brandGoodsClassifyFragment.setBrandIdAndCategoryId(id, value);
            baseFragments.add(brandGoodsClassifyFragment);
        }
        PublicVpAdapter publicVpAdapter = new PublicVpAdapter(getSupportFragmentManager(), baseFragments);
        mVp_brand_home.setAdapter(publicVpAdapter);
        mXtl_brand_home.setupWithViewPager(mVp_brand_home);
    }

    @Override
    public void browseStartSucc(BaseResultBean baseResultBean) {
        // Browse time arrives in seconds and is passed in milliseconds with a one-second interval:
        // a time of "15" becomes 15000.
        mCountDownUtil = new CountDownUtil(3, false, null, mTaskType, Integer.parseInt(mBrowseTime) * 1000, 1000L);
        mCountDownUtil.start();
    }

    @Override
    public void browseFinishSucc(BrowseFinishResultBean browseFinishResultBean) {
        String score = browseFinishResultBean.getScore();
        ToastUtil.showToast(getContext(), "任务完成" + score + "个小柿子已发放至您的账户内");
    }

    @Override
    protected void onDestroy() {
        // The null check covers pages opened without a task and start calls that never succeeded.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
            mCountDownUtil = null;
        }
        super.onDestroy();
    }

    /**
     * Switches the header by app bar offset. An offset of 0 is fully expanded: white circled back
     * icon, name hidden. A magnitude of at least the total scroll range is fully collapsed: plain
     * black icon, name shown. Anything between uses the black circled icon with the name shown.
     * With a range of 300, offsets 0, -300 and -120 hit those three cases in order.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {
                mIv_brand_home_back.setImageResource(R.drawable.icon_white_circle_back);
                mTv_brand_home_brand_name.setVisibility(View.GONE);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                mIv_brand_home_back.setImageResource(R.drawable.icon_black_back);
                mTv_brand_home_brand_name.setVisibility(View.VISIBLE);
            } else {
                mIv_brand_home_back.setImageResource(R.drawable.icon_black_circle_back);
                mTv_brand_home_brand_name.setVisibility(View.VISIBLE);
            }
        }
    };

}
