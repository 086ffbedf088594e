/*
 * Collects the goods-detail screen's requests: test details, goods and order data, trial and
 * collect/like actions, user info, and browse-task reporting. Each method gets AppApi from
 * ApiRetrofit.getDefault(mContext), passes its string arguments through unchanged and returns the
 * untyped Observable, so response types are set only by AppApi. Nothing is validated here.
 */
package com.valtario.xhs.find.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

public class GoodsDetailModel extends BaseModel {
    public GoodsDetailModel(Context context) {
        super(context);
    }

    public Observable getSingleTestDetail(String goodsId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getSingleTestDetail(goodsId);
    }

    public Observable getGroupTestDetail(String goodsId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getGroupTestDetail(goodsId);
    }

    public Observable getTestIndexBySkuId(String id) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getTestIndexBySkuId(id);
    }

    public Observable getGoodsDetail(String goodsId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getGoodsDetail(goodsId);
    }

    public Observable addOrder(String goodsSkuId, String quantity) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).addOrder(goodsSkuId, quantity);
    }

    public Observable requestTryUse(String tryGoodsId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).requestTryUse(tryGoodsId);
    }

    /**
     * targetId, op and type are sent exactly as given; any meaning of their values is set by the
     * server, not checked here.
     */
    public Observable changeCollectionLikeState(String targetId, String op, String type) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).changeCollectionLikeState(targetId, op, type);
    }

    /**
     * This overrides BaseModel's getUserInfo, so a caller holding a BaseModel reference to this
     * object gets this AppApi call.
     */
    @Override
    public Observable getUserInfo() {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getUserInfo();
    }

    /**
     * browseStart and browseFinish share the (taskType, url) shape but reach separate endpoints.
     */
    public Observable browseStart(String taskType, String url) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).browseStart(taskType, url);
    }

    public Observable browseFinish(String taskType, String url) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).browseFinish(taskType, url);
    }
}
