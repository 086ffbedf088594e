/*
 * A clickable text span drawn in a given color without underline; a click opens WebActivity with
 * the span's title and address. Subclasses pass their own title and URL through the protected
 * constructor.
 */
package com.valtario.xhs.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.constant.HttpConfig;
import com.valtario.xhs.find.activity.WebActivity;

/**
 * 服务协议文字：colorRes颜色、无下划线，点击打开服务协议网页（context 为 BaseActivity）
 */
public class ServiceAgreementClickableSpan extends ClickableSpan {
    private Context mContext;
    private int mColorRes;
    private String mTitle;
    private String mUrl;

    /**
     * The release flag chooses between the public and the test agreement address.
     */
    public ServiceAgreementClickableSpan(Context context, int colorRes) {
        this(context, colorRes, "服务协议", FlagConfig.EXTERNAL_RELEASE ? HttpConfig.SERVICE_AGREEMENT_URL : HttpConfig.SERVICE_AGREEMENT_URL_TEST);
    }

    protected ServiceAgreementClickableSpan(Context context, int colorRes, String title, String url) {
        mContext = context;
        mColorRes = colorRes;
        mTitle = title;
        mUrl = url;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // colorRes is a resource id, resolved through the context on each redraw.
        ds.setColor(mContext.getResources().getColor(mColorRes));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The web screen gets the title and address under the keys "title" and "url"; the click
        // casts the context to BaseActivity, so a span built with any other context throws on
        // click.
        Bundle bundle = new Bundle();
        bundle.putString("title", mTitle);
        bundle.putString("url", mUrl);
        ((BaseActivity) mContext).startActivity(WebActivity.class, bundle);
    }
}
