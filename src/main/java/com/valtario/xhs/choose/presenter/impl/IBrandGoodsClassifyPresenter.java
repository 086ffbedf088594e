package com.valtario.xhs.choose.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;

public interface IBrandGoodsClassifyPresenter extends IBasePresenter {
    //各品牌商品列表
    void getBrandGoodsList(int loadState, String brandId, String categoryId, String currentPage);

    interface IView extends IBasePresenter.IView {
        /**
         * The load state is passed back with the result so the view can place it.
         */
        void getBrandGoodsListSucc(int loadState, ChooseGoodsResultBean bean);

    }
}
