/*
 * Loads a service record by id, submits a logistics code for it and cancels the request. All three
 * go to AppApi with the same id string. No state is kept between calls, so the caller must hold
 * the id.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class ServiceDetailModel extends BaseModel {
    public ServiceDetailModel(Context context) {
        super(context);
    }

    public Observable getServiceDetail(String id){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getServiceDetail(id);
    }

    /**
     * logistics_code is sent as given, and no format check happens here.
     */
    public Observable submitLogisticsNum(String id,String logistics_code){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).submitLogisticsNum(id,logistics_code);
    }

    public Observable cancelRequest(String id){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).cancelRequest(id);
    }
}
