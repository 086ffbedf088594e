/*
 * Wraps two paged search requests, each with its page size fixed at "10".
 */
package com.valtario.xhs.find.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class SearchModel extends BaseModel {
    public SearchModel(Context context) {
        super(context);
    }

    public Observable toSearch(String current, String searchKey) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).toSearch(current, searchKey, "10");
    }

    /**
     * This calls chooseGoodsList, with attributes first and current second, the reverse of
     * toSearch's order.
     */
    public Observable searchRecommend(String attributes, String current) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).chooseGoodsList(attributes, current, "10");
    }

}
