/*
 * Presenter and view contract for one order: fetching details and changing status each report
 * success through a matching IView callback, while sending a help invitation has none.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.TryUseOrderDetailResultBean;

public interface ITryUseOrderDetailPresenter extends IBasePresenter {

    interface IView extends IBasePresenter.IView{
        void getTryUseOrderDetailSucc(TryUseOrderDetailResultBean resultBean);//获取详情
        void setTryUseOrderStatusSucc(String orderId);//修改状态

    }

    void getTryUseOrderDetail(String orderId);//获取详情
    void setTryUseOrderStatus(String orderId , String targetStatus);//修改状态
    void inviteFriendHelp(String orderId, String token);//邀请朋友助力（发送邀请）

}
