/*
 * Requests one page of the address list through AppApi. page and pageSize are strings passed
 * through unchanged, so the caller sets both.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class AddressManageModel extends BaseModel {
    public AddressManageModel(Context context) {
        super(context);
    }

    public Observable getAddressList(String page,String pageSize){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getAddressList(page,pageSize);
    }
}
