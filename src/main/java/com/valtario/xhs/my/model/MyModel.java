/*
 * Requests one page of the all-accounts score list, always with "20" as the second argument. The
 * other fixed-size list calls in this package send "10" instead.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class MyModel extends BaseModel {
    public MyModel(Context context) {
        super(context);
    }

    public Observable getAllAccountsReceiveScoreList(String page){
            return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getAllAccountsReceiveScoreList(page,"20");
    }


}
