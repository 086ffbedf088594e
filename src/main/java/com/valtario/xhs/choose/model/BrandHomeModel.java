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
     * @param taskType 任务类型
     * @param url 浏览链接
     */
    public Observable browseStart(String taskType, String url) {
        // Both values go to the API as given, with no check for null or empty values.
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).browseStart(taskType, url);
    }

    /**
     * 浏览完成接口
     * @param taskType 任务类型
     * @param url 浏览链接
     */
    public Observable browseFinish(String taskType, String url) {
        // This takes the same two arguments as browseStart; callers choose the task type.
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).browseFinish(taskType, url);
    }
}
