/*
 * Loads a page detail by page id and hands the CmsResultBean to the view through one callback.
 */
package com.valtario.xhs.choose.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.choose.bean.CmsResultBean;

public interface ICmsPresenter extends IBasePresenter {
    void getCmsPageDetail(String pageId);



    interface IView extends IBasePresenter.IView {
        void getCmsPageDetailSucc(CmsResultBean bean);
    }
}
