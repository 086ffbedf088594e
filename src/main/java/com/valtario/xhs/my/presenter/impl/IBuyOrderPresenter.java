/*
 * Presenter contract that fetches per-type counts of purchase orders, delivered as a list of
 * UserInfoResultBean.OrderCountBean.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.UserInfoResultBean;

import java.util.ArrayList;

public interface IBuyOrderPresenter extends IBasePresenter{
    void getBuyOrderTypeCount();
    interface IView extends IBasePresenter.IView{
        void getBuyOrderTypeCountSucc(ArrayList<UserInfoResultBean.OrderCountBean> countBeans);
    }
}
