/*
 * Lists goods for the given attributes and page through AppApi.chooseGoodsList, with "10" fixed as
 * the third argument.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class CancelBuyOrderModel extends BaseModel {
    public CancelBuyOrderModel(Context context) {
        super(context);
    }

    public Observable getBuyGoodsRecommendlist(String attributes,String page){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).chooseGoodsList(attributes,page,"10");
    }

}
