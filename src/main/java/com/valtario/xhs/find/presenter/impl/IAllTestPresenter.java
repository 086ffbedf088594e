/*
 * Contract between the all-test screen and its presenter. getSingleAllTest requests one page by
 * goods id and type, and the view callback gets an int loadState together with the result.
 */
package com.valtario.xhs.find.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.find.bean.SingleAllTestResultBean;

public interface IAllTestPresenter extends IBasePresenter {
    void getSingleAllTest(int loadState, String goodsId,String pageNo,String goodsType);


    interface IView extends IBasePresenter.IView {
        void getSingleAllTestSucc(int loadState, SingleAllTestResultBean singleAllTestResultBean);

    }
}
