/*
 * Presenter contract for a paged list of purchase orders filtered by status, with status changes
 * and payment started from the list.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.find.bean.PayParamsResultBean;
import com.valtario.xhs.my.bean.BuyOrderListResultBean;

public interface IBuyOrderFPresenter extends IBasePresenter {
    //获取购买订单列表
    void getBuyOrderList(int loadState, int pageIndex, String orderStatus);
    //设置订单状态
    void setBuyOrderStatus(String id, String status, String cancel_reason);
    //获取支付参数
    void getPayParams(String id, String pay_type, String status);
    //发送支付请求
    void sendPay(String type, PayParamsResultBean bean);

    interface IView extends  IBasePresenter.IView{
        /**
         * The callbacks carry loadState, and id with status, matching the parameters of the list
         * and status calls.
         */
        void getBuyOrderListSucc(int loadState,BuyOrderListResultBean resultBean);
        void getPayParamsSucc(String s, PayParamsResultBean bean);
        void setBuyOrderStatusSucc(String id, String status);
    }
}
