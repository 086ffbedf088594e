/*
 * Contract for order confirmation. It covers loading try or buy order details, fetching the
 * default address, saving an address to an order, checking whether an address can receive goods,
 * getting pay parameters, submitting a try order and starting payment. The save and submit
 * callbacks take no arguments, so the view learns only that the call succeeded. getPayParamsSucc
 * delivers a PayParamsResultBean, the same type that sendPay takes next to a String s.
 */
package com.valtario.xhs.find.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.find.bean.BuyOrderDetailResultBean;
import com.valtario.xhs.find.bean.CheckGetGoodsAddressResultBean;
import com.valtario.xhs.find.bean.PayParamsResultBean;
import com.valtario.xhs.find.bean.TryOrderDetailResultBean;
import com.valtario.xhs.my.bean.AddressListResultBean;

import okhttp3.RequestBody;

public interface IOrderConfirmPresenter extends IBasePresenter {
    void getTryUseDetail(String orderId);

    void getBuyDetail(String orderId);

    void saveBuyAddress(String addressId, String orderId);

    void saveTryAddress(String addressId, String orderId);

    void getDefalultAdress();

    void getPayParams(String orderId, String addressId, String payType);

    void submitTryOrder(String orderId);

    /**
     * The request body is a prepared okhttp RequestBody. The callback receives addressId again along
     * with the result.
     */
    void checkGetGoodsAddress(String addressId, RequestBody requestBody);

    void sendPay(String s, PayParamsResultBean payParamsResultBean);

    interface IView extends IBasePresenter.IView {
        void getTryUseDetailSucc(TryOrderDetailResultBean tryOrderDetailResultBean);

        void getBuyDetailSucc(BuyOrderDetailResultBean buyOrderDetailResultBean);

        void getDefalultAdressSucc(AddressListResultBean.AddressListItem addressListItem);

        void saveTryAddressSucc();

        void saveBuyAddressSucc();

        void submitTryOrderSucc();

        void getPayParamsSucc(PayParamsResultBean payParamsResultBean);

        void checkGetGoodsAddressSucc(String addressId,CheckGetGoodsAddressResultBean result);
    }
}
