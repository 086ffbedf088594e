/*
 * Lists try-use orders by page and status, sets an order's status and fetches per-type counts.
 * Each call goes through ApiRetrofit with mContext and hands back the endpoint's Observable.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class TryUseOrderFModel extends BaseModel {
    public TryUseOrderFModel(Context context) {
        super(context);
    }

    public Observable getTryUseOrderList(String page,String status){
        // Calls getTryUserOrderList, with status third, after the fixed "10".
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getTryUserOrderList(page,"10",status);
    }

    public Observable setTryUseOrderStatus(String order_id,String status){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).setTryUseOrderStatus(order_id, status);
    }

    /**
     * Calls AppApi.getTryUseOrderTypeCount with no arguments, the same endpoint
     * TryUseOrderModel.getTryUseOrderTypeCount uses.
     */
    public Observable getGoodsScoreUsagelistCount(){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getTryUseOrderTypeCount();
    }

}
