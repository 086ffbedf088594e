/*
 * Covers settings actions: updating user info from a map of options, logging out, unbinding and
 * binding a third-party account, and uploading a picture. Each call builds AppApi through
 * ApiRetrofit with mContext and returns the raw Observable.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

public class SetModel extends BaseModel {

    public SetModel(Context context) {
        super(context);
    }

    /**
     * Sends the map to the same AppApi method UpdateUserNameModel uses, so both models send
     * user-info changes the same way.
     */
    public Observable updateUserInfo(Map<String, String> options){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).updateUserInfo(options);
    }

    public Observable loginOut(){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).loginOut();
    }

    /**
     * type is passed unchanged, so the caller chooses which binding to remove.
     */
    public Observable unBindThird(String type){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).unBindThird(type);
    }

    /**
     * Reuses the loginApp endpoint. Passing inviterId and "1" last is what sets it apart from
     * LoginModel.loginApp.
     */
    public Observable bindThird(String accessToken,String openId,String inviterId){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).loginApp(accessToken ,openId, inviterId,"1");
    }

    public Observable uploadPic(MultipartBody.Part file){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).uploadPic(file);
    }
}
