package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class ChooseServiceModel extends BaseModel {
    public ChooseServiceModel(Context context) {
        super(context);
    }

    /**
     * orderId and skuId both go through unchanged, so the caller supplies the ids the endpoint
     * expects.
     */
    public Observable getServiceGoodsInfo(String orderId,String skuId){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getServiceGoodsInfo(orderId,skuId);
    }

}
