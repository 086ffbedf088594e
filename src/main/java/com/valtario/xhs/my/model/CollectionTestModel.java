/*
 * Has the same shape as CollectionGoodsModel, but it calls getCollectionTest and sends "3" instead
 * of "2" as the last fixed argument.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class CollectionTestModel extends BaseModel {

    public CollectionTestModel(Context context) {
        super(context);
    }


    public Observable getCollectionTest(String page){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getCollectionTest(page,"10","3");
    }
}
