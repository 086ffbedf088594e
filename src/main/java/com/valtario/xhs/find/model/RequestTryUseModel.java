package com.valtario.xhs.find.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class RequestTryUseModel extends BaseModel {
    public RequestTryUseModel(Context context) {
        super(context);
    }

    /**
     * The parameter is named goodsId here, yet it feeds the same requestTryUse that other models
     * call with tryGoodsId.
     */
    public Observable requestTryUse(String goodsId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).requestTryUse(goodsId);
    }

    public Observable getGoodsSkuDetail(String skuId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getGoodsSkuDetail(skuId);
    }
}
