/*
 * Pairs a classify screen's presenter with its view. One call loads the classify's details,
 * another pages through its goods using a load state and a page number passed as a string, and
 * browseStart and browseFinish tell the backend about entering and leaving. Every view callback
 * declared here is a success path.
 */
package com.valtario.xhs.choose.presenter.impl;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.choose.bean.ClassifyDetailResultBean;
import com.valtario.xhs.find.bean.SearchResultBean;
import com.valtario.xhs.my.bean.BrowseFinishResultBean;

public interface IGoodsClassifyPresenter extends IBasePresenter {
    //分类详情
    void getClassifyDetail(String classifyId);

    //分类下商品
    void getGoodsByClassify(int loadState, String classifyId, String currentPage);

    //从详情进入，通知后台
    void browseStart(String taskType, String url);
    //从详情返回，通知后台
    void browseFinish(String taskType, String url);

    interface IView extends IBasePresenter.IView {
        /**
         * Named the same as the presenter call it answers, without the Succ suffix the other
         * callbacks use.
         */
        void getClassifyDetail(ClassifyDetailResultBean bean);

        /**
         * Goods under a classify arrive as a SearchResultBean, along with the load state.
         */
        void getGoodsByClassifySucc(int loadState, SearchResultBean bean);
        /**
         * browseStart is answered with a plain BaseResultBean, browseFinish with a
         * BrowseFinishResultBean.
         */
        void browseStartSucc(BaseResultBean bean);
        void browseFinishSucc(BrowseFinishResultBean bean);
    }
}
