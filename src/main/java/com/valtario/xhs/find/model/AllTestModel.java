package com.valtario.xhs.find.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class AllTestModel extends BaseModel {
    public AllTestModel(Context context) {
        super(context);
    }

    /**
     * Page size is fixed at "10"; callers only choose goodsId, current and type.
     */
    public Observable getSingleAllTest(String goodsId, String current, String type) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getSingleAllTest(goodsId, current, "10", type);
    }
}
