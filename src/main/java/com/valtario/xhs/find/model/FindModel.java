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
     * The fixed page size "10" is passed last, after orderByFlag, unlike the other calls here.
     */
    public Observable getFindTryList(String current, String categoryId, String classifyId, String orderByFlag) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getFindTryList(current, categoryId, classifyId, orderByFlag, "10");
    }

    /**
     * The ad list uses a page size of "5", not the 10 used for the try list.
     */
    public Observable getFindAdList(String current, String categoryId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getFindAdList(current, categoryId, "5");
    }

    public Observable requestTryUse(String tryGoodsId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).requestTryUse(tryGoodsId);
    }

}
