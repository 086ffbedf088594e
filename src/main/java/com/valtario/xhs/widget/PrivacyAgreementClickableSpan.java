/*
 * Reuses the service agreement span with the privacy page's title and address, so the styling and
 * the click that opens the web page come from the parent class.
 */
package com.valtario.xhs.widget;

import android.content.Context;

import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.constant.HttpConfig;

/**
 * 隐私政策文字：colorRes颜色、无下划线，点击打开隐私政策网页
 */
public class PrivacyAgreementClickableSpan extends ServiceAgreementClickableSpan {

    public PrivacyAgreementClickableSpan(Context context, int colorRes) {
        // The release flag picks the public or the test address.
        super(context, colorRes, "隐私政策", FlagConfig.EXTERNAL_RELEASE ? HttpConfig.PRIVACY_AGREEMENT_URL : HttpConfig.PRIVACY_AGREEMENT_URL_TEST);
    }
}
