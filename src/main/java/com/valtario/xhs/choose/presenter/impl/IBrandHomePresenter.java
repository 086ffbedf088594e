package com.valtario.xhs.choose.presenter.impl;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.choose.bean.BrandDetailResultBean;
import com.valtario.xhs.my.bean.BrowseFinishResultBean;

public interface IBrandHomePresenter extends IBasePresenter {
    //品牌详情
    void getBrandDetail(String brandId);

    //从详情进入，通知后台
    void browseStart(String taskType, String url);
    //从详情返回，通知后台
    void browseFinish(String taskType, String url);

    /**
     * browseStart and browseFinish bracket one visit to the detail page, so both should be sent
     * the same task type and URL.
     */
    interface IView extends IBasePresenter.IView {
        void getBrandDetailSucc(BrandDetailResultBean bean);
        void browseStartSucc(BaseResultBean bean);
        void browseFinishSucc(BrowseFinishResultBean bean);
    }
}
