/*
 * Serves a paged buy-order list filtered by status. It also offers the same pay-parameter and
 * order-status calls as BuyOrderDetailModel. Each call builds AppApi through ApiRetrofit with
 * mContext and returns its Observable untouched.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class BuyOrderFModel extends BaseModel {
    public BuyOrderFModel(Context context) {
        super(context);
    }

    /**
     * Only page and status vary; the second and fourth arguments are fixed at "10" and "1".
     */
    public Observable getBuyGoodsList(String page,String status){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getBuyGoodsList(page,"10",status,"1");
    }

    public Observable getPayParams(String order_id,String type,String channel){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getPayParams(order_id,type,channel);
    }

    public Observable setBuyOrderStatus(String order_id,String status,String close_reason){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).setBuyOrderStatus(order_id, status, close_reason);
    }
}
