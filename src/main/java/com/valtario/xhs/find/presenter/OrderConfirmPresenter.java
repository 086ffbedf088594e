/*
 * Drives the order confirmation screen for both trial and purchase orders: it loads order details
 * and the default address, checks and saves the delivery address, submits trial orders, and starts
 * WeChat Pay for purchases. Plain loads use an rx Observer that reports errors only as toasts,
 * while user-triggered actions check connectivity first and use NetDialogSubscriber, whose own
 * onError and onNext run before this class's handling. Every response is judged by its result
 * code, 0 being success, with the server message shown otherwise. For a purchase the order of
 * calls is getPayParams, then the view's getPayParamsSucc, then sendPay with those parameters.
 */
package com.valtario.xhs.find.presenter;

import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.find.bean.BuyOrderDetailResultBean;
import com.valtario.xhs.find.bean.CheckGetGoodsAddressResultBean;
import com.valtario.xhs.find.bean.PayParamsResultBean;
import com.valtario.xhs.find.bean.TryOrderDetailResultBean;
import com.valtario.xhs.find.model.OrderConfirmModel;
import com.valtario.xhs.find.presenter.impl.IOrderConfirmPresenter;
import com.valtario.xhs.my.bean.AddressListResultBean;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.RequestBody;

import rx.Observer;

public class OrderConfirmPresenter extends BasePresenter<IOrderConfirmPresenter.IView, OrderConfirmModel> implements IOrderConfirmPresenter {

    public OrderConfirmPresenter(IOrderConfirmPresenter.IView view) {
        super(view);
    }

    @Override
    protected OrderConfirmModel createModel() {
        // The model is created from the view's context, so a view must be attached at this point.
        return new OrderConfirmModel(getView().getContext());
    }

    @Override
    public void getTryUseDetail(String orderId) {
        // No connectivity check and no NetDialogSubscriber are used here, so a failure only shows
        // a toast.
        getCompositeDisposable().add(mModel.getTryUseDetail(orderId)
                .compose(RxJavaHelper.<BaseResultBean<TryOrderDetailResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<TryOrderDetailResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "试用详情请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<TryOrderDetailResultBean> result) {
                        if (result.getCode() == 0) {
                            TryOrderDetailResultBean data = result.getResult();
                            getView().getTryUseDetailSucc(data);
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void getDefalultAdress() {
        // Same pattern as the detail loads: code 0 passes the single address item to the view, and
        // any other code shows the server message.
        getCompositeDisposable().add(mModel.getDefaultAddress()
                .compose(RxJavaHelper.<BaseResultBean<AddressListResultBean.AddressListItem>>io_main())
                .subscribe(new Observer<BaseResultBean<AddressListResultBean.AddressListItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "默认地址请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<AddressListResultBean.AddressListItem> result) {
                        if (result.getCode() == 0) {
                            AddressListResultBean.AddressListItem data = result.getResult();
                            getView().getDefalultAdressSucc(data);
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void checkGetGoodsAddress(final String addressId, RequestBody body) {
        // Offline calls return at once with a toast, so neither the request nor the view callback
        // happens.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }

        getCompositeDisposable().add(mModel.checkGetGoodsAddress(body)
                .compose(RxJavaHelper.<BaseResultBean<CheckGetGoodsAddressResultBean>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<CheckGetGoodsAddressResultBean>>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "检查地址请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<CheckGetGoodsAddressResultBean> result) {
                        super.onNext(result);
                        int code = result.getCode();
                        // Code 0 passes the server data, code -1 still calls the view but with
                        // null data, and any other code only shows a toast. So
                        // checkGetGoodsAddressSucc must accept a null result, e.g. a -1 response
                        // for address "A1" arrives as ("A1", null).
                        if (code == 0) {
                            CheckGetGoodsAddressResultBean data = result.getResult();
                            // The addressId captured from the caller is handed back with the
                            // result, so the view knows which address the check was for.
                            getView().checkGetGoodsAddressSucc(addressId, data);
                        } else if (code == -1) {
                            CheckGetGoodsAddressResultBean data = result.getResult();
                            getView().checkGetGoodsAddressSucc(addressId, null);
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void saveTryAddress(String addressId, String orderId) {
        // Same flow as saveBuyAddress, differing only in the model call and the view callback;
        // both need a connection before any request is sent.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }

        getCompositeDisposable().add(mModel.saveTryAddress(addressId, orderId)
                .compose(RxJavaHelper.<BaseResultBean>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "保存收货地址请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        super.onNext(result);
                        if (result.getCode() == 0) {
                            // The response body is not read on success; the view is only told that
                            // saving worked.
                            getView().saveTryAddressSucc();
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void saveBuyAddress(String addressId, String orderId) {
        // Mirrors saveTryAddress for purchase orders; an offline call returns with a toast before
        // any request.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }

        getCompositeDisposable().add(mModel.saveBuyAddress(addressId, orderId)
                .compose(RxJavaHelper.<BaseResultBean>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "保存收货地址请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        super.onNext(result);
                        if (result.getCode() == 0) {
                            getView().saveBuyAddressSucc();
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void submitTryOrder(String orderId) {
        // An offline call returns with a toast and the order is not submitted.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }

        getCompositeDisposable().add(mModel.submitTryOrder(orderId)
                .compose(RxJavaHelper.<BaseResultBean>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "提交试用订单请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean result) {
                        super.onNext(result);
                        // On any non-zero code the message is shown and the screen is closed,
                        // which casts the view's context to BaseActivity, so this view must live
                        // in a BaseActivity or the cast throws ClassCastException.
                        if (result.getCode() == 0) {
                            getView().submitTryOrderSucc();
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                            ((BaseActivity) getView().getContext()).finish();
                        }
                    }
                }));
    }

    @Override
    public void getBuyDetail(String orderId) {
        // Purchase detail loads like getTryUseDetail: no connectivity check, toast on failure, and
        // code 0 sends the data to the view.
        getCompositeDisposable().add(mModel.getBuyDetail(orderId)
                .compose(RxJavaHelper.<BaseResultBean<BuyOrderDetailResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<BuyOrderDetailResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "购买详情请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<BuyOrderDetailResultBean> result) {
                        if (result.getCode() == 0) {
                            BuyOrderDetailResultBean data = result.getResult();
                            getView().getBuyDetailSucc(data);
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void getPayParams(String orderId, String ip, String openId) {
        // Offline calls stop here, so no payment parameters are fetched and sendPay cannot follow.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }

        // The ip and openId values are passed to the model as they are, with no checks in this
        // presenter.
        getCompositeDisposable().add(mModel.getPayParams(orderId, ip, openId)
                .compose(RxJavaHelper.<BaseResultBean<PayParamsResultBean>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<PayParamsResultBean>>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "获取支付参数请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<PayParamsResultBean> result) {
                        super.onNext(result);
                        if (result.getCode() == 0) {
                            PayParamsResultBean data = result.getResult();
                            // The view gets the parameters it then passes to sendPay; this
                            // presenter does not keep them.
                            getView().getPayParamsSucc(data);
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void sendPay(String extData, PayParamsResultBean data) {
        // The API object is created with no app id and then registered with the app id from the
        // server's payment parameters, so data must be non-null.
        IWXAPI api = WXAPIFactory.createWXAPI(getView().getContext(), null);
        api.registerApp(data.getAppId());

        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getView().getContext(), "当前设备未安装微信");
            return;
        }
        // The supported API level reported by WeChat must be at least this fixed constant; below
        // it a toast is shown and no payment request is sent.
        if (api.getWXAppSupportAPI() < 620823808) {
            ToastUtil.showToast(getView().getContext(), "当前微信版本不支持微信支付");
            return;
        }

        PayReq payReq = new PayReq();
        payReq.appId = data.getAppId();
        payReq.partnerId = data.getPartnerId();
        payReq.prepayId = data.getPrepayId();
        // Unlike the other fields, the package value is a fixed string and does not come from the
        // server response.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = data.getNonceStr();
        payReq.timeStamp = data.getTimeStamp();
        payReq.sign = data.getSign();
        payReq.extData = extData; //额外数据，支付结束后微信会原样返回
        // The boolean returned by sendReq is ignored, and the payment result does not come back
        // through this method but through the WeChat SDK's callback.
        api.sendReq(payReq);
    }

}
