/*
 * Shows an activity page loaded by id: a background image, a list of content blocks rendered by
 * CmsAdapter, and home, back-to-top and service buttons positioned through their container's
 * margins. When the presenter returns the page, the response decides whether the base title bar or
 * the in-page bar is shown, which buttons are visible, where their container sits, and which
 * content blocks fill the list. The list object is shared with the adapter and filled in place.
 */
package com.valtario.xhs.choose.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.choose.adapter.CmsAdapter;
import com.valtario.xhs.choose.bean.CmsPageContentBean;
import com.valtario.xhs.choose.bean.CmsResultBean;
import com.valtario.xhs.choose.presenter.CmsPresenter;
import com.valtario.xhs.choose.presenter.impl.ICmsPresenter;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.find.activity.WebActivity;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

import java.util.ArrayList;

/**
 * 活动详情
 */

public class CmsActivity extends BaseActivity<CmsPresenter> implements ICmsPresenter.IView {

    @BindView(R.id.mrrv_cms)
    MyRefreshRecyclerView mMmrv_cms;
    @BindView(R.id.iv_cms_bg)
    ImageView mIv_cms_bg;
    @BindView(R.id.iv_cms_to_home)
    ImageView mIv_cms_to_home;
    @BindView(R.id.iv_cms_share)
    ImageView mIv_cms_share;
    @BindView(R.id.iv_cms_to_service)
    ImageView mIv_cms_to_service;
    @BindView(R.id.iv_cms_to_top)
    ImageView mIv_cms_to_top;
    @BindView(R.id.ll_to_cms_top_service_home)
    LinearLayout mLl_to_cms_top_service_home;
    @BindView(R.id.ll_cms_title_bar)
    LinearLayout mLl_cms_title_bar;
    @BindView(R.id.tv_cms_title)
    TextView mTv_cms_title;

    /**
     * This is the same list instance the adapter holds, so results are added to it rather than
     * replacing it.
     */
    private ArrayList<CmsPageContentBean> mCmsPageContentBeans = new ArrayList<>();
    private CmsAdapter mCmsAdapter;

    @Override
    protected CmsPresenter createPresenter() {
        return new CmsPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cms;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        Intent intent = getIntent();
        String cmsId = intent.getStringExtra("id");
        mCmsAdapter = new CmsAdapter(getContext(), mCmsPageContentBeans);
        mMmrv_cms.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMmrv_cms.setAdapter(mCmsAdapter);
        // The adapter is attached before the request, so the list stays empty until
        // getCmsPageDetailSucc adds items.
        mPresenter.getCmsPageDetail(cmsId);
    }

    @OnClick({R.id.iv_title_bar_back, R.id.iv_cms_back, R.id.iv_cms_to_home, R.id.iv_cms_to_top, R.id.iv_cms_to_service})
    public void click(View view) {
        switch (view.getId()) {
            // Both back ids fall through to the same finish.
            case R.id.iv_title_bar_back://标题栏返回
            case R.id.iv_cms_back://详情返回
                finish();
                break;
            case R.id.iv_cms_to_home://首页
                Bundle bundle = new Bundle();
                bundle.putInt("currentItem", 0);
                startActivity(MainActivity.class, bundle);
                break;
            case R.id.iv_cms_to_top://回到顶部
                // Jumps to the first row without animating.
                mMmrv_cms.scrollToPosition(0);
                break;
            case R.id.iv_cms_to_service://服务
                Bundle bundleService = new Bundle();
                bundleService.putString("title", "联系客服");
                bundleService.putString("url", "https://kf.chat-service.example/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://222&urlTitle=222&language=ZHCN&otherParams={\"agent\":\"8001\",\"peerId\":\"YOUR_PEER_ID\"}");
                startActivity(WebActivity.class, bundleService);
                break;
        }
    }

    @Override
    public void getCmsPageDetailSucc(CmsResultBean cmsResultBean) {
        String pageContent = cmsResultBean.getPageContent();
        String bgImage = cmsResultBean.getBgImage();
        cmsResultBean.getBtnShare();
        int btnHome = cmsResultBean.getBtnHome();
        int btnTop = cmsResultBean.getBtnTop();
        String title = cmsResultBean.getName();
        int btnService = cmsResultBean.getBtnService();
        String bottom = cmsResultBean.getCardBottom();
        String right = cmsResultBean.getCardRight();

        // When checkStr gives an empty title, the page calls hideTitleBar, shows the in-page bar
        // and draws the status bar over the page with dark icons. A non-empty title instead gets a
        // white status bar, initTitleBarName and a hidden in-page bar.
        if (OtherUtil.checkStr(title).equals("")) {
            mImmersionBar.statusBarView(R.id.v_cms_status_bar).statusBarDarkFont(true, 0.2f).init();
            mLl_cms_title_bar.setVisibility(View.VISIBLE);
            hideTitleBar();
        } else {
            mLl_cms_title_bar.setVisibility(View.GONE);
            setStatusColor(R.color.white);
            initTitleBarName(title);
        }
        // The in-page title text is set in both cases, but it shows only when its bar is visible.
        mTv_cms_title.setText(OtherUtil.checkStr(title));
        GlideUtil.displayCenterCropRoundImage(getContext(), bgImage, 0, mIv_cms_bg);
        // A flag of 0 hides the button; any other value shows it.
        mIv_cms_to_home.setVisibility(btnHome == 0 ? View.GONE : View.VISIBLE);
        mIv_cms_to_service.setVisibility(btnService == 0 ? View.GONE : View.VISIBLE);
        mIv_cms_to_top.setVisibility(btnTop == 0 ? View.GONE : View.VISIBLE);

        // The cast assumes the button container's parent is a RelativeLayout. Margins are given in
        // units of a 375-wide design and scaled to screen width: on a 1080 px screen, a right of
        // "15" gives 1080 × 15 / 375 = 43.2, truncated to 43 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLl_to_cms_top_service_home.getLayoutParams();
        layoutParams.rightMargin = (int) ((OtherUtil.getScreenWidth(getContext()) * (Float.parseFloat(right) / 375f)));
        layoutParams.bottomMargin = (int) ((OtherUtil.getScreenWidth(getContext()) * (Float.parseFloat(bottom) / 375f)));
        mLl_to_cms_top_service_home.setLayoutParams(layoutParams);

        if (pageContent != null) {
            // pageContent is a JSON array string parsed into content blocks.
            ArrayList<CmsPageContentBean> cmsPageContentBeans = new Gson().fromJson(pageContent,
                    new TypeToken<ArrayList<CmsPageContentBean>>() {
                    }.getType());
            // The first entry of the page content is never shown; an empty list is left as it is.
            if (!cmsPageContentBeans.isEmpty()) {
                cmsPageContentBeans.remove(0);
            }
            // Items are appended, so a second successful call adds to the ones already shown.
            mCmsPageContentBeans.addAll(cmsPageContentBeans);
            mCmsAdapter.notifyDataSetChanged();
        }

    }
}
