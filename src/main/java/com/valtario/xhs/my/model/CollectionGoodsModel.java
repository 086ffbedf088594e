/*
 * Requests a page of collected goods through AppApi. Only the page varies, while "10" and "2" are
 * always sent as the second and third arguments.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class CollectionGoodsModel extends BaseModel {


    public CollectionGoodsModel(Context context) {
        super(context);
    }

    public Observable getCollectionGoods(String page){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getCollectionGoods(page,"10","2");
    }
}
