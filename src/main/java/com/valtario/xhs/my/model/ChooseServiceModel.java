package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class ChooseServiceModel extends BaseModel {
    public ChooseServiceModel(Context context) {
        super(context);
    }

    /**
     * user_id and type both go through unchanged, so the caller supplies the type the endpoint
     * expects.
     */
    public Observable getServiceGoodsInfo(String user_id,String type){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getServiceGoodsInfo(user_id,type);
    }

}
