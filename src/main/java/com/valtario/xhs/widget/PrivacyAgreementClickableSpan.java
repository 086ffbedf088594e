package com.valtario.xhs.widget;

import android.content.Context;
import android.content.Intent;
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
 * 隐私政策文字：colorRes颜色、无下划线，点击打开隐私政策网页
 */
public class PrivacyAgreementClickableSpan extends ClickableSpan {
    private Context mContext;
    private int mColorRes;

    public PrivacyAgreementClickableSpan(Context context, int colorRes) {
        mContext = context;
        mColorRes = colorRes;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(mContext.getResources().getColor(mColorRes));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私政策");
        bundle.putString("url", FlagConfig.EXTERNAL_RELEASE ? HttpConfig.PRIVACY_AGREEMENT_URL : HttpConfig.PRIVACY_AGREEMENT_URL_TEST);
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).startActivity(WebActivity.class, bundle);
        } else {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
