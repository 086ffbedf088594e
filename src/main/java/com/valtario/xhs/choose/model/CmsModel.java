/*
 * Wraps the single call that fetches a CMS page's details by page id and hands back the API's
 * Observable for the presenter to subscribe to.
 */
package com.valtario.xhs.choose.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import rx.Observable;

/**
 * CMS Model
 */
public class CmsModel extends BaseModel {
    public CmsModel(Context context) {
        super(context);
    }

    /**
     * CMS页面详情
     */
    public Observable getCmsPageDetail(String pageId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getCmsPageDetail(pageId);
    }
}
