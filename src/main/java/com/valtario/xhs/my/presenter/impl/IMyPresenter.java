/*
 * Presenter contract that loads the all-accounts receive-score list by page, passed as a String,
 * and delivers a ReceiveScoreListResultBean.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.ReceiveScoreListResultBean;

public interface IMyPresenter extends IBasePresenter {
    void getAllAccountsReceiveScoreList(String page);

    interface IView extends IBasePresenter.IView{
        void getAllAccountsReceiveScoreListSucc(ReceiveScoreListResultBean resultBean);
    }
}
