/*
 * Reads one try-use order by order_id and sets its status, and both map straight onto AppApi.
 * setTryUseOrderStatus is the same call TryUseOrderFModel makes, so a given status value acts the
 * same from either model.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class TryUseOrderDetailModel extends BaseModel {

    public TryUseOrderDetailModel(Context context) {
        super(context);
    }

    public Observable getTryUseOrderDetail(String order_id){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getTryUseOrderDetail(order_id);
    }

    public Observable setTryUseOrderStatus(String order_id,String status){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).setTryUseOrderStatus(order_id, status);
    }

}
