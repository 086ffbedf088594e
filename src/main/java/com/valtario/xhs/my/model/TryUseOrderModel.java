/*
 * Fetches try-use order counts by type. Unlike BuyOrderModel's count call, it sends no argument.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class TryUseOrderModel extends BaseModel {
    public TryUseOrderModel(Context context) {
        super(context);
    }

    public Observable getTryUseOrderTypeCount(){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getTryUseOrderTypeCount();
    }

}
