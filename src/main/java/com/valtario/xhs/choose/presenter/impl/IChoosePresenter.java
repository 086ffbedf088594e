package com.valtario.xhs.choose.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.choose.bean.ChooseResultBean;
import com.valtario.xhs.choose.bean.ChooseTryUseResultBean;

import java.util.ArrayList;

public interface IChoosePresenter extends IBasePresenter {
    void choose(int restCount);

    void chooseTryUse(int page);

    //热门商品列表，最新上架
    void chooseGoodsList(int page, int type);

    /**
     * The page callbacks get the requested page back. onNetError is their shared failure path.
     */
    interface IView extends IBasePresenter.IView {
        void onNetError(int type);

        void chooseSucc(int page, ChooseResultBean bean);

        /**
         * This callback gets only the item list, while the other success callbacks get the whole
         * bean.
         */
        void chooseTryUseSucc(int page, ArrayList<ChooseTryUseResultBean.ChooseTryUseItem> items);

        //热门商品列表，最新上架
        void chooseGoodsList(int page, ChooseGoodsResultBean bean);

    }
}
