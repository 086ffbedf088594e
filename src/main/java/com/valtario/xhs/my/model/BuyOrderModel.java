/*
 * Fetches buy-order counts by type. The only argument is the fixed "1", so callers cannot vary it.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class BuyOrderModel extends BaseModel {
    public BuyOrderModel(Context context) {
        super(context);
    }

    public Observable getBuyOrderTypeCount(){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getBuyOrderTypeCount("1");
    }
}
