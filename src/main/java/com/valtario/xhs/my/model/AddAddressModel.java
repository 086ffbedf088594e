/*
 * Wraps four AppApi calls: one reads area data, and three add, update or delete an address. Each
 * method gets the AppApi instance from ApiRetrofit with the inherited mContext at call time. Each
 * passes its arguments through unchanged and returns the endpoint's Observable for the caller to
 * subscribe to.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import okhttp3.RequestBody;

import rx.Observable;

public class AddAddressModel extends BaseModel {

    public AddAddressModel(Context context) {
        super(context);
    }

    public Observable getAreaData(String parentId){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getAreaData(parentId);
    }

    /**
     * The caller builds the RequestBody, and its contents are not checked here; updateAddress
     * follows the same rule.
     */
    public Observable addAddress(RequestBody body){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).addAddress(body);
    }

    public Observable updateAddress(RequestBody body){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).updateAddress(body);
    }

    /**
     * Takes a plain id string rather than a RequestBody, unlike add and update.
     */
    public Observable deleteAddress(String id){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).deleteAddress(id);
    }

}
