/*
 * Backs the purchase order detail screen: loading the order, changing its status, and paying
 * through WeChat. getBuyOrderDetail and setBuyOrderStatus subscribe with a plain Observer and do
 * no connectivity check. getPayParams checks connectivity first and uses NetDialogSubscriber.
 * Payment takes two steps: getPayParams hands the server's PayParamsResultBean to the view, which
 * then passes it to sendPay to build and send a WeChat PayReq. Code 0 reaches the view; other
 * codes toast the server message.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.find.bean.PayParamsResultBean;
import com.valtario.xhs.my.bean.BuyOrderDetailResultBean;
import com.valtario.xhs.my.model.BuyOrderDetailModel;
import com.valtario.xhs.my.presenter.impl.IBuyOrderDetailPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observer;

public class BuyOrderDetailPresenter extends BasePresenter<IBuyOrderDetailPresenter.IView, BuyOrderDetailModel>
                        implements IBuyOrderDetailPresenter {
    public BuyOrderDetailPresenter(IBuyOrderDetailPresenter.IView view) {
        super(view);
    }

    @Override
    protected BuyOrderDetailModel createModel() {
        return new BuyOrderDetailModel(getView().getContext());
    }

    @Override
    public void getBuyOrderDetail(String orderId) {
        // Without a connectivity check or dialog subscriber, any failure shows only through the
        // toast in onError.
        getCompositeDisposable().add(mModel.getBuyGoodsInfo(orderId)
                .compose(RxJavaHelper.io_main())
                .subscribe(new Observer<BaseResultBean<BuyOrderDetailResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Toasted only on a stream error; non-zero codes get the server message in
                        // onNext.
                        ToastUtil.showToast(getView().getContext(), "获取购买订单详情请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<BuyOrderDetailResultBean> baseResultBean) {
                        if (baseResultBean.getCode() == 0) {
                            BuyOrderDetailResultBean orderDetailResultBean = baseResultBean.getResult();
                            getView().getBuyOrderDetailSucc(orderDetailResultBean);
                        } else {
                            String message = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), message);
                        }
                    }
                }));


    }

    /**
     * status is final so the callback can report the exact value that was requested, as
     * setBuyOrderStatusSucc(status) with the same string; sign goes to the model unchanged.
     */
    @Override
    public void setBuyOrderStatus(String orderId, final String status, String sign) {

        getCompositeDisposable().add(mModel.setBuyOrderStatus(orderId, status, sign)
                .compose(RxJavaHelper.io_main())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "设置订单状态请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        if (baseResultBean.getCode() == 0) {
                            getView().setBuyOrderStatusSucc(status);
                        } else {
                            String message = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), message);
                        }
                    }
                }));
    }

    @Override
    public void getPayParams(String orderId, String payType, String sign) {
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }

        // orderId, payType and sign go to the model as given; the view receives the parsed
        // PayParamsResultBean only on code 0.
        getCompositeDisposable().add(mModel.getPayParams(orderId, payType, sign)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<PayParamsResultBean>>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "获取支付参数请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<PayParamsResultBean> baseResultBean) {
                        // super.onNext runs before the code check so the base subscriber's
                        // handling also covers rejected requests.
                        super.onNext(baseResultBean);
                        if (baseResultBean.getCode() == 0) {
                            PayParamsResultBean payParamsResultBean = baseResultBean.getResult();
                            getView().getPayParamsSucc(payParamsResultBean);
                        } else {
                            String message = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), message);
                        }
                    }
                }));
    }

    @Override
    public void sendPay(String extData, PayParamsResultBean payParamsResultBean) {
        // The API object is created without an app id and registered with the id from the pay
        // params, so registration uses the value the server returned for this order.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getView().getContext(), null);
        wxapi.registerApp(payParamsResultBean.getAppId());
        // Registration happens before this check, so it runs even on devices without WeChat; the
        // early return means no request is sent.
        if (!wxapi.isWXAppInstalled()) {
            ToastUtil.showToast(getView().getContext(), "当前设备未安装微信");
            return;
        }

        // minimum WeChat API level accepted for payment
        int wxSdkVersion = wxapi.getWXAppSupportAPI();
        if (wxSdkVersion < 620823808) {
            ToastUtil.showToast(getView().getContext(), "当前微信版本不支持微信支付");
            return;
        }

        // Reached only after both checks pass, so when either fails the view gets a toast and no
        // callback. Every field except packageValue and extData is copied from the server's pay
        // params.
        PayReq req = new PayReq();
        req.appId = payParamsResultBean.getAppId();
        req.partnerId = payParamsResultBean.getPartnerId();
        req.prepayId = payParamsResultBean.getPrepayId();
        // packageValue is the fixed constant that WeChat app payment expects, not a value from the
        // server.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payParamsResultBean.getNonceStr();
        req.timeStamp = payParamsResultBean.getTimeStamp();
        req.sign = payParamsResultBean.getSign();
        req.extData = extData;
        wxapi.sendReq(req);
    }
}
