/*
 * Exposes three requests for the purchase home page: the home data, a paged list of trial items
 * and a paged goods list by category. Each returns the API's Observable for a presenter to
 * subscribe to.
 */
package com.valtario.xhs.choose.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

/**
 * 选购首页Model
 */
public class ChooseModel extends BaseModel {
    public ChooseModel(Context context) {
        super(context);
    }

    public Observable choose() {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).choose();
    }

    /**
     * 选购口碑试用接口
     */
    public Observable chooseTryUse(String pageNum, String order, String pageSize) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).chooseTryUse(pageNum, order, pageSize);
    }

    /**
     * 选购商品列表（每页10条）
     */
    public Observable chooseGoodsList(String categoryId, String currentPage) {
        // The page size is always sent as "10", so a caller only picks the category and the page.
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).chooseGoodsList(categoryId, currentPage,"10");
    }
}
