/*
 * Requests one page of score details with "10" fixed as the second argument; only the page string
 * varies.
 */
package com.valtario.xhs.my.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class SmallSzDetailModel extends BaseModel {
    public SmallSzDetailModel(Context context) {
        super(context);
    }

    public Observable getScoreDetailList(String page){
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getScoreDetailList(page,"10");
    }

}
