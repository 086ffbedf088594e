package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;

/**
 * Fetches goods to recommend for the order with this id.
 */
public interface ICancelBuyOrderPresenter extends IBasePresenter{
    void getBuyGoodsRecommendlist(String id);
    interface IView extends IBasePresenter.IView{
        void getBuyGoodsRecommendlistSuccess(ChooseGoodsResultBean resultBean);
    }
}
