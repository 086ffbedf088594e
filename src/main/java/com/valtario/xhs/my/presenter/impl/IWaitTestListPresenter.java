/*
 * Requests a list for one order id, and on success the view receives an ArrayList of
 * WaitTestListItemBean.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.WaitTestListItemBean;

import java.util.ArrayList;

public interface IWaitTestListPresenter extends IBasePresenter {
    interface IView extends IBasePresenter.IView{
        void getWaitTestListSucc(ArrayList<WaitTestListItemBean> list);

    }
    void getWaitTestList(String orderId);
}
