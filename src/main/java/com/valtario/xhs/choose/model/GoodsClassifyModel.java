package com.valtario.xhs.choose.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

/**
 * 类目商品Model
 */
public class GoodsClassifyModel extends BaseModel {

    public GoodsClassifyModel(Context context) {
        super(context);
    }

    /**
     * 类目详情
     */
    public Observable getClassifyDetail(String classifyId) {
        // This returns an untyped Observable; the presenter supplies the element type.
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getClassifyDetail(classifyId);
    }

    /**
     * 通过类目获取商品（每页10条）
     */
    public Observable getGoodsByClassify(String classifyId, String currentPage) {
        // The page size is fixed at "10", and currentPage is passed as a string, for example "1"
        // for the first ten items.
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getGoodsByClassify(classifyId, currentPage, "10");
    }

    /**
     * 浏览开始接口
     * @param taskType 任务类型
     * @param url 浏览链接
     */
    public Observable browseStart(String taskType, String url) {
        // These are the same browse calls as BrandHomeModel's, using the same API methods.
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).browseStart(taskType, url);
    }

    /**
     * 浏览完成接口
     * @param taskType 任务类型
     * @param url 浏览链接
     */
    public Observable browseFinish(String taskType, String url) {
        // The task type and URL go through unchanged, as in browseStart.
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).browseFinish(taskType, url);
    }
}
