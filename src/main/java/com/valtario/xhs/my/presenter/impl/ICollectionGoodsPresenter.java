/*
 * Presenter contract for collected goods by type and page. The callback carries a type with the
 * result bean, mirroring the request's first argument.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.CollectionGoodsResultBean;

public interface ICollectionGoodsPresenter extends IBasePresenter{
    void getCollectionGoods(int type,int page);
    interface IView extends IBasePresenter.IView{
        void getCollectionGoodsSucc(int type,CollectionGoodsResultBean resultBean);
    }
}
