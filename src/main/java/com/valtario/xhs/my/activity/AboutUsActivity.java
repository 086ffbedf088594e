/*
 * "About us" screen: shows the app's label, read from its application info, and its version name
 * with a "v" prefix. The activity passes itself as the presenter's view context. The title-bar
 * back button closes the screen.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.presenter.AboutUsPresenter;
import com.valtario.xhs.utils.OtherUtil;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements IBasePresenter.IView {

    @BindView(R.id.tv_about_us_name)
    TextView mTv_about_us_name;//应用名称
    @BindView(R.id.tv_about_us_version)
    TextView mTv_about_us_version;//版本号

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected AboutUsPresenter createPresenter() {
        // The presenter takes this activity as its view, which `getContext` below provides.
        return new AboutUsPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("关于我们");
        // Uses the label from the application info, so the shown name matches the app's launcher
        // label.
        mTv_about_us_name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // The version name comes from `OtherUtil.getVersionName`. For example, "1.2.0" shows as
        // "版本号：v1.2.0".
        mTv_about_us_version.setText("版本号：v" + OtherUtil.getVersionName(getContext()));
    }

    @OnClick({R.id.iv_title_bar_back})
    public void click(View view) {
        if (view.getId() == R.id.iv_title_bar_back) {
            finish();
        }
    }
}
