/*
 * Fetches the wait-test list for a single orderId. There is no page argument, unlike the other
 * list calls in this package.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class WaitTestListModel extends BaseModel {

    public WaitTestListModel(Context context) {
        super(context);
    }

    public Observable getWaitTestList(String orderId){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getWaitTestList(orderId);
    }
}
