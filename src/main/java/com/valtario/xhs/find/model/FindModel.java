/*
 * Builds Observables for the find screen: the paged trial list, a paged ad list, and a trial
 * request. Each call gets AppApi from ApiRetrofit.getDefault with the base mContext and forwards
 * its arguments as strings.
 */
package com.valtario.xhs.find.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class FindModel extends BaseModel {
    public FindModel(Context context) {
        super(context);
    }

    /**
     * The fixed page size "10" is passed last, after current, unlike the other calls here.
     */
    public Observable getFindTryList(String recommend, String categoryId, String tryTime, String current) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getFindTryList(recommend, categoryId, tryTime, current, "10");
    }

    public Observable getFindAdList(String adPosition, String current) {
        // Ads come five per page, half the trial list's fixed page of "10".
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getFindAdList(adPosition, current, "5");
    }

    public Observable requestTryUse(String tryGoodsId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).requestTryUse(tryGoodsId);
    }

}
