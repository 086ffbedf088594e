/*
 * Pairs the choose screen's presenter with its view. Each loader takes a load state, and the goods
 * list loader also takes a page number. Every matching view callback gets that same load state
 * back with its data. onNetError receives only the load state.
 */
package com.valtario.xhs.choose.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.choose.bean.ChooseResultBean;
import com.valtario.xhs.choose.bean.ChooseTryUseResultBean;

import java.util.ArrayList;

public interface IChoosePresenter extends IBasePresenter {
    void choose(int loadState);

    void chooseTryUse(int loadState);

    //热门商品列表，最新上架
    void chooseGoodsList(int loadState, int currentPage);

    /**
     * The page callbacks get the load state back. onNetError is their shared failure path.
     */
    interface IView extends IBasePresenter.IView {
        void onNetError(int loadState);

        void chooseSucc(int loadState, ChooseResultBean bean);

        /**
         * Try-use results arrive as a bare item list, not the whole result bean.
         */
        void chooseTryUseSucc(int loadState, ArrayList<ChooseTryUseResultBean.ChooseTryUseItem> items);

        //热门商品列表，最新上架
        void chooseGoodsList(int loadState, ChooseGoodsResultBean bean);

    }
}
