package com.valtario.xhs.choose.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

/**
 * 品牌检访首页Model
 */
public class BrandHomeModel extends BaseModel {

    /**
     * The context is kept by BaseModel and used to reach the API for each request.
     */
    public BrandHomeModel(Context context) {
        super(context);
    }

    /**
     * 品牌详情
     */
    public Observable getBrandDetail(String brandId) {
        // This returns an untyped Observable; the presenter sets the element type through compose.
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getBrandDetail(brandId);
    }

    /**
     * 浏览开始接口
     * @param targetId 目标id
     * @param browseType 浏览类型
     */
    public Observable browseStart(String targetId, String browseType) {
        // Both values go to the API as given, with no check for null or empty ids.
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).browseStart(targetId, browseType);
    }

    /**
     * 浏览完成接口
     * @param targetId 目标id
     * @param browseType 浏览类型
     */
    public Observable browseFinish(String targetId, String browseType) {
        // This takes the same two arguments as browseStart; callers choose the browse type.
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).browseFinish(targetId, browseType);
    }
}
