package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.SmallSzDetailResultBean;

public interface ISmallSzDetailPresenter extends IBasePresenter{
    /**
     * loadType comes back in getScoreDetailListSucc so the view can match each reply to its load.
     */
    void getScoreDetailList(int loadType, String page);
    interface IView extends IBasePresenter.IView{
        void getScoreDetailListSucc(int loadType,SmallSzDetailResultBean resultBean);
    }
}
