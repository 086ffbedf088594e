package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.TryUserOrderListResultBean;

public interface ITryUseOrderFPresenter extends IBasePresenter {

    interface IView extends IBasePresenter.IView{
        /**
         * The requested load type is handed back with its result, so each reply matches its load.
         */
        void getTryUseOrderListSucc(int loadType,TryUserOrderListResultBean resultBean);
        void setTryUseOrderStatusSucc(String orderId);//修改状态

    }

    void getTryUseOrderList(int loadType,int page,String orderStatus);

    void setTryUseOrderStatus(String orderId , String targetStatus);//修改状态
    void inviteFriendHelp(String orderId, String token);//邀请朋友助力（发送邀请）

}
