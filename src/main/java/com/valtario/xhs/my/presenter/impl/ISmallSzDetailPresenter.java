package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.SmallSzDetailResultBean;

public interface ISmallSzDetailPresenter extends IBasePresenter{
    /**
     * pageNo comes back in getScoreDetailListSucc so the view can match each reply to its page.
     */
    void getScoreDetailList(int pageNo, String pageSize);
    interface IView extends IBasePresenter.IView{
        void getScoreDetailListSucc(int pageNo,SmallSzDetailResultBean resultBean);
    }
}
