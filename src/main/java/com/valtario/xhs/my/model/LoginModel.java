/*
 * Backs login with five calls: phone-and-code login, the slider-verification pair, a check-code
 * request and a token-based loginApp call. Each method gets AppApi from ApiRetrofit with mContext
 * and returns the endpoint's Observable unchanged.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class LoginModel extends BaseModel {
    public LoginModel(Context context) {
        super(context);
    }

    public Observable login(String phone, String code, String inviterId, String type) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).login(phone,code,inviterId,type);
    }
    public Observable getSliderVerify(String bizType,String phone) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getSliderVerify(bizType,phone);
    }

    public Observable sliderVerify(String bizType,String moveLength,String phone) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).sliderVerify(bizType,moveLength,phone);
    }

    /**
     * Overrides a BaseModel method, so a caller holding this object as a BaseModel still reaches
     * this AppApi call.
     */
    @Override
    public Observable getCheckCode(String phone) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getCheckCode(phone);
    }

    /**
     * Sends null and "0" as the last two arguments. SetModel.bindThird calls the same endpoint
     * with an inviterId and "1".
     */
    public Observable loginApp(String accessToken, String openId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).loginApp(accessToken ,openId,null,"0");
    }
}
