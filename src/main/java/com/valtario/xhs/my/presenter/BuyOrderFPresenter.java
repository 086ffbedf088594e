/*
 * Drives the purchase-order screen: it pages the order list, fetches payment parameters for one
 * order, launches WeChat Pay with them, and changes an order's status. Each request goes through
 * BuyOrderFModel, is composed with RxJavaHelper.io_main() and is added to the presenter's
 * composite. A code of 0 hands the result to the view. Any other code toasts the server's msg, and
 * a stream error toasts a fixed text. Payment takes two steps: getPayParams delivers a
 * PayParamsResultBean to the view, and sendPay takes one of those.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.find.bean.PayParamsResultBean;
import com.valtario.xhs.my.bean.BuyOrderListResultBean;
import com.valtario.xhs.my.model.BuyOrderFModel;
import com.valtario.xhs.my.presenter.impl.IBuyOrderFPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observer;

public class BuyOrderFPresenter extends BasePresenter<IBuyOrderFPresenter.IView, BuyOrderFModel> implements IBuyOrderFPresenter {

    public BuyOrderFPresenter(IBuyOrderFPresenter.IView view) {
        super(view);
    }

    @Override
    protected BuyOrderFModel createModel() {
        return new BuyOrderFModel(getView().getContext());
    }

    @Override
    public void getBuyOrderList(int loadMoreState, int page, String status) {
        // The int page is sent as text, so page 2 becomes "2". loadMoreState is never sent to the
        // model; the observer captures it and hands it back to the view unchanged. No connectivity
        // check runs first, so failures arrive only through onError.
        getCompositeDisposable().add(mModel.getBuyGoodsList(String.valueOf(page), status).compose(RxJavaHelper.io_main())
                .subscribe(new Observer<BaseResultBean<BuyOrderListResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "获取购买订单列表请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<BuyOrderListResultBean> bean) {
                        if (bean.getCode() == 0) {
                            BuyOrderListResultBean result = bean.getResult();
                            getView().getBuyOrderListSucc(loadMoreState, result);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void getPayParams(String id, String type, String tag) {
        // This check runs before any request is built, so with no connection the view gets only
        // this toast and no subscriber is created.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }
        // Each override calls super first, so the base NetDialogSubscriber's own handling runs
        // before this presenter's toast or view callback.
        getCompositeDisposable().add(mModel.getPayParams(id, type, tag).compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<PayParamsResultBean>>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "获取支付参数请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<PayParamsResultBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            PayParamsResultBean result = bean.getResult();
                            // The id argument is echoed back, so the view receives the order id
                            // alongside its parameters.
                            getView().getPayParamsSucc(id, result);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void sendPay(String orderNo, PayParamsResultBean result) {
        // The API object is created without an app id and then registered with the one the server
        // returned. Registration happens before the install check.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getView().getContext(), null);
        wxApi.registerApp(result.getAppId());
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast(getView().getContext(), "当前设备未安装微信");
            return;
        }
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        // The installed WeChat's supported API level must reach this fixed threshold. A lower
        // value stops here with a toast, and no request is sent.
        if (wxSdkVersion < 620823808) {
            ToastUtil.showToast(getView().getContext(), "当前微信版本不支持微信支付");
            return;
        }
        // Every field except packageValue and extData is copied straight from the server's
        // parameters. packageValue is the fixed "Sign=WXPay" literal used for WeChat app payment.
        PayReq req = new PayReq();
        req.appId = result.getAppId();
        req.partnerId = result.getPartnerId();
        req.prepayId = result.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = result.getNonceStr();
        req.timeStamp = result.getTimeStamp();
        req.sign = result.getSign();
        // The order number travels inside the request as extData; this class declares no fields to
        // keep it between calls.
        req.extData = orderNo;
        wxApi.sendReq(req);
    }

    @Override
    public void setBuyOrderStatus(String id, String type, String tag) {
        // This is the same connectivity guard as getPayParams: with no connection there is a toast
        // and no request.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }
        getCompositeDisposable().add(mModel.setBuyOrderStatus(id, type, tag).compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "设置订单状态请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            // Only id and type go back to the view; tag is sent to the server but
                            // not echoed.
                            getView().setBuyOrderStatusSucc(id, type);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }
}
