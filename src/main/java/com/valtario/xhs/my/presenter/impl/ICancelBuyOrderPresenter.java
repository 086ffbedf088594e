/*
 * Presenter contract for a page-by-page recommendation list. The page goes in as a String, and
 * results come back as a ChooseGoodsResultBean.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;

/**
 * Fetches this page of goods to recommend.
 */
public interface ICancelBuyOrderPresenter extends IBasePresenter{
    void getBuyGoodsRecommendlist(String page);
    interface IView extends IBasePresenter.IView{
        void getBuyGoodsRecommendlistSuccess(ChooseGoodsResultBean resultBean);
    }
}
