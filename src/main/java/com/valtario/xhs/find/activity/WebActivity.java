/*
 * Shows a web page inside the app. The title and address come from the `"title"` and `"url"`
 * intent extras. JavaScript is enabled and a `LocalHandleAction` object is exposed to the page as
 * `"android"`. Both the system back key and the title-bar back button go through `onBackPressed`,
 * which first steps back through the page history and closes the screen only when no history is
 * left.
 */
package com.valtario.xhs.find.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.LocalHandleAction;

/**
 * 网页
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.wv_web)
    WebView mWv_web;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: all content comes from the loaded page.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        // Uses whatever title the caller supplied in the intent.
        initTitleBarName(getIntent().getStringExtra("title"));

        WebSettings settings = mWv_web.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        // Pages that do not declare their encoding are decoded as UTF-8.
        settings.setDefaultTextEncodingName("utf-8");
        //页面内的链接在本页打开
        mWv_web.setWebViewClient(new WebViewClient());
        //网页调用原生的桥
        mWv_web.addJavascriptInterface(new LocalHandleAction(this), "android");
        // Loaded last, after the settings, client and bridge are in place, so the first page
        // already has them.
        mWv_web.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.iv_title_bar_back})
    public void click(View view) {
        if (view.getId() == R.id.iv_title_bar_back) {
            // Routed through `onBackPressed` so that the title-bar arrow also walks the web
            // history.
            onBackPressed();
        }
    }

    //先在网页历史中后退
    @Override
    public void onBackPressed() {
        if (mWv_web.canGoBack()) {
            mWv_web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
