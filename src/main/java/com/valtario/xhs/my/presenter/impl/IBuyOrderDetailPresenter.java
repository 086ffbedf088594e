/*
 * Presenter contract for one purchase order: load its detail, set its status with a cancel reason,
 * fetch payment parameters, and send a payment of a given type.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.find.bean.PayParamsResultBean;
import com.valtario.xhs.my.bean.BuyOrderDetailResultBean;

public interface IBuyOrderDetailPresenter extends IBasePresenter{
    //订单详情
    void getBuyOrderDetail(String id);
    //设置订单状态
    void setBuyOrderStatus(String id, String status, String cancel_reason);
    //获取支付参数
    void getPayParams(String id,String pay_type,String status);
    //发送请求
    void sendPay(String type, PayParamsResultBean bean);
    interface IView extends IBasePresenter.IView{
        void getBuyOrderDetailSucc(BuyOrderDetailResultBean resultBean);
        void setBuyOrderStatusSucc(String s);
        /**
         * Takes the same PayParamsResultBean type that sendPay accepts.
         */
        void getPayParamsSucc(PayParamsResultBean bean);
    }
}
