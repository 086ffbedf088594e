/*
 * Loads one buy order's goods info, changes its status and fetches payment parameters, each keyed
 * by order_id. The three calls map one-to-one onto AppApi, and status and close_reason are sent as
 * given.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class BuyOrderDetailModel extends BaseModel {
    public BuyOrderDetailModel(Context context) {
        super(context);
    }

    public Observable getBuyGoodsInfo(String order_id){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getBuyGoodsInfo(order_id);
    }

    public Observable setBuyOrderStatus(String order_id,String status,String close_reason){
            return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).setBuyOrderStatus(order_id, status, close_reason);
    }

    /**
     * Matches BuyOrderFModel.getPayParams exactly; type and channel go through as the caller
     * supplies them.
     */
    public Observable getPayParams(String order_id,String type,String channel){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getPayParams(order_id,type,channel);
    }

}
