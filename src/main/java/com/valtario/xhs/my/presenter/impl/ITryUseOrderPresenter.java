/*
 * Asks the presenter for order counts by type, and the view receives them as a list of
 * OrderCountBean through its success callback.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.UserInfoResultBean;

import java.util.ArrayList;

public interface ITryUseOrderPresenter extends IBasePresenter {

    interface IView extends IBasePresenter.IView{
        void getTryUseOrderTypeCountSucc(ArrayList<UserInfoResultBean.OrderCountBean> orderCounts);
    }

    void getTryUseOrderTypeCount();
}
