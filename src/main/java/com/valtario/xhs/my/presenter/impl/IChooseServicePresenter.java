package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.ServiceGoodsDetailResultBean;

/**
 * Takes both a service id and a goods id.
 */
public interface IChooseServicePresenter extends IBasePresenter{
    void getServiceGoodsInfo(String id,String goodsId);
    interface IView extends IBasePresenter.IView{
        void getServiceGoodsInfoSucc(ServiceGoodsDetailResultBean resultBean);
    }
}
