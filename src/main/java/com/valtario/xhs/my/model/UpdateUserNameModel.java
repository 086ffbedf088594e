/*
 * Sends a map of user-info options to AppApi.updateUserInfo, the same call SetModel.updateUserInfo
 * makes. Keys and values pass through as given.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import java.util.Map;

import rx.Observable;

public class UpdateUserNameModel extends BaseModel {
    public UpdateUserNameModel(Context context) {
        super(context);
    }

    public Observable updateUserInfo(Map<String, String> options){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).updateUserInfo(options);
    }
}
