/*
 * Wraps the app's network calls: each method gets the AppApi service from ApiRetrofit for the held
 * Context and returns its Observable, leaving subscription to the caller.
 */
package com.valtario.xhs.base.model;

import android.content.Context;

import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class BaseModel {

    protected Context mContext;

    public BaseModel(Context mContext) {
        this.mContext = mContext;
    }

    public Observable getUserInfo() {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getUserInfo();
    }

    public Observable getCheckCode(String phone) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getCheckCode(phone);
    }

}
