/*
 * Loads a test template, uploads picture parts and submits a RequestBody the caller builds.
 * Argument order matters: getTestTemplate takes goodsSkuId first, the reverse of
 * ChooseServiceModel's orderId-then-skuId call.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class SubmitTestModel extends BaseModel {

    public SubmitTestModel(Context context) {
        super(context);
    }

    public Observable getTestTemplate(String goodsSkuId,String orderId){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getTestTemplate(goodsSkuId,orderId);
    }

    public Observable uploadPic(MultipartBody.Part file){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).uploadPic(file);
    }

    public Observable submitTest(RequestBody body){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).submitTest(body);
    }

}
