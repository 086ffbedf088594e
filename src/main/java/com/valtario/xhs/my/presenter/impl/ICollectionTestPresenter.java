/*
 * Presenter contract for collected tests by type and page. The callback pairs a type with the
 * CollectionTestResultBean, mirroring the request.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.CollectionTestResultBean;

public interface ICollectionTestPresenter extends IBasePresenter{
    void getCollectionTest(int type,int page);
    interface IView extends IBasePresenter.IView{
        void getCollectionTestSucc(int type, CollectionTestResultBean resultBean);
    }
}
