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
     * The parameter is the goods SKU id, the same value the other models pass to requestTryUse
     * as tryGoodsId.
     */
    public Observable requestTryUse(String skuId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).requestTryUse(skuId);
    }

    public Observable getGoodsSkuDetail(String skuId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getGoodsSkuDetail(skuId);
    }
}
