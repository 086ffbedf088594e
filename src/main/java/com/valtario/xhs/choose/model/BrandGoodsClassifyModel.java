/*
 * Builds the request for one page of a brand's goods, narrowed by category, and returns the API's
 * Observable for the caller to subscribe to. The page size is always ten.
 */
package com.valtario.xhs.choose.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

/**
 * 品牌商品分类Model
 */
public class BrandGoodsClassifyModel extends BaseModel {

    public BrandGoodsClassifyModel(Context context) {
        super(context);
    }

    /**
     * 品牌商品列表（每页10条）
     */
    public Observable getBrandGoodsList(String brandId, String categoryId, String currentPage) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getBrandGoodsList(brandId, categoryId, currentPage, "10");
    }
}
