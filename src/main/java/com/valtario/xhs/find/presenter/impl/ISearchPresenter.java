/*
 * Contract implemented by SearchPresenter, where toSearch feeds searchSucc and searchRecommend
 * feeds searchRecommendSucc. searchSucc gets the loadState from the request. The recommend result
 * is a ChooseGoodsResultBean from the choose package.
 */
package com.valtario.xhs.find.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.find.bean.SearchResultBean;

public interface ISearchPresenter extends IBasePresenter {
    void toSearch(int loadState, String currentPage, String searchKey);

    void searchRecommend(String currentPage);

    interface IView extends IBasePresenter.IView {
        void searchSucc(int loadState,SearchResultBean searchResultBean);

        void searchRecommendSucc(ChooseGoodsResultBean chooseGoodsResultBean);
    }
}
