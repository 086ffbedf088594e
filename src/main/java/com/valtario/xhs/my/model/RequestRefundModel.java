/*
 * Supports the refund request: uploadPic sends one multipart file part, and requestRefund posts a
 * RequestBody the caller builds. The two calls are independent here, so the caller makes any link
 * between an uploaded picture and the refund body.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class RequestRefundModel extends BaseModel {
    public RequestRefundModel(Context context) {
        super(context);
    }

    public Observable uploadPic(MultipartBody.Part file){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).uploadPic(file);
    }

    public Observable requestRefund(RequestBody body){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).requestRefund(body);
    }

}
