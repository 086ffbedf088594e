/*
 * Receives WeChat SDK callbacks: both a fresh launch and a reused instance hand their intent to
 * IWXAPI.handleIntent, which calls onResp. A successful payment is posted on the default EventBus
 * as event 14 carrying the response's extData, and the screen closes after any response.
 */
package com.valtario.xhs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtario.xhs.base.bean.BaseEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxApi = WXAPIFactory.createWXAPI(this, null);
        //不是微信的回调时直接关闭
        if (!mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when the instance is reused.
        setIntent(intent);
        if (!mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        //支付成功，extData 为下单时传入的订单id
        if (baseResp instanceof PayResp && baseResp.errCode == 0) {
            // Cancelled or failed payments post nothing; subscribers to event 14 hear only of
            // errCode 0.
            EventBus.getDefault().post(new BaseEventBean(14, ((PayResp) baseResp).extData));
        }
        finish();
    }
}
