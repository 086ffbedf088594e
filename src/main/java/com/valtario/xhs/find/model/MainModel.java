/*
 * Gives the main screen a single argument-free call, checkNewVersion, returned as the AppApi
 * Observable built from ApiRetrofit.getDefault(mContext).
 */
package com.valtario.xhs.find.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class MainModel extends BaseModel {
    public MainModel(Context context) {
        super(context);
    }

    public Observable checkNewVersion() {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).checkNewVersion();
    }


}
