package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.ServiceGoodsDetailResultBean;

/**
 * Takes both an order id and a goods sku id.
 */
public interface IChooseServicePresenter extends IBasePresenter{
    void getServiceGoodsInfo(String orderId,String goodsSkuId);
    interface IView extends IBasePresenter.IView{
        void getServiceGoodsInfoSucc(ServiceGoodsDetailResultBean resultBean);
    }
}
