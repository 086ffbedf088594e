/*
 * Fetches trial review details by one of three keys: a record id, an order id, or an order id
 * paired with a goods SKU id. It also sends like and unlike toggles. Each method forwards its
 * strings unchanged to the matching API call and returns that Observable for the caller to
 * subscribe to.
 */
package com.valtario.xhs.choose.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

/**
 * 试用）口碑试用详情、（试用）口碑报告详情Model
 */
public class TestDetailModel extends BaseModel {
    public TestDetailModel(Context context) {
        super(context);
    }

    /**
     * 口碑详情（RecordId）
     */
    public Observable getTestDetailByRecordId(String recordId){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getTestDetailByRecordId(recordId);
    }

    /**
     * 口碑详情（OrderId）
     */
    public Observable getTestDetailByOrderId(String orderId){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getTestDetailByOrderId(orderId);
    }

    /**
     * 口碑详情（OrderId、GoodsSkuId）
     */
    public Observable getTestDetailByGoodsSkuId(String orderId,String goodsSkuId){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getTestDetailByGoodsSkuId(orderId,goodsSkuId);
    }

    /**
     * 点赞以及取消
     */
    public Observable changeCollectionLikeState(String targetId, String op, String type){
        // The op and type strings pass through as given; the caller decides which values mean like
        // or cancel.
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).changeCollectionLikeState(targetId,op,type);
    }

}
