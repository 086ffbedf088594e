/*
 * Groups the login call with the two slider-verification calls. getSliderVerify and sliderVerify
 * both take a bizType and a targetId, and sliderVerify also sends a moveLength. All three pass
 * their strings to the matching AppApi method unchanged and return its Observable.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class BindPhoneModel extends BaseModel {
    public BindPhoneModel(Context context) {
        super(context);
    }

    /**
     * inviterId and type are passed on unchanged; this model never picks the type.
     */
    public Observable login(String phone, String code, String inviterId, String type) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).login(phone,code,inviterId,type);
    }
    public Observable getSliderVerify(String bizType,String targetId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getSliderVerify(bizType,targetId);
    }

    /**
     * Calls the same AppApi method as LoginModel.sliderVerify, but here the third argument is a
     * targetId where LoginModel passes a phone.
     */
    public Observable sliderVerify(String bizType,String moveLength,String targetId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).sliderVerify(bizType,moveLength,targetId);
    }
}
