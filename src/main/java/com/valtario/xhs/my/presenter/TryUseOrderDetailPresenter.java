/*
 * Serves the trial order detail screen: it loads an order's details by order number, changes an
 * order's status, and opens a WeChat mini program page carrying the order id and token. The two
 * network calls go through TryUseOrderDetailModel; only the status change checks connectivity and
 * uses NetDialogSubscriber. inviteFriendHelp makes no server request: after checking connectivity
 * and that WeChat is installed it sends a WXLaunchMiniProgram request, with
 * FlagConfig.EXTERNAL_RELEASE choosing the release or preview build.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.my.bean.TryUseOrderDetailResultBean;
import com.valtario.xhs.my.model.TryUseOrderDetailModel;
import com.valtario.xhs.my.presenter.impl.ITryUseOrderDetailPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observer;

/**
 * 试用订单详情Presenter
 */
public class TryUseOrderDetailPresenter extends BasePresenter<ITryUseOrderDetailPresenter.IView, TryUseOrderDetailModel> implements ITryUseOrderDetailPresenter {
// 构造
    public TryUseOrderDetailPresenter(ITryUseOrderDetailPresenter.IView view) {
        super(view);
    }
// 创建Model
    @Override
    protected TryUseOrderDetailModel createModel() {
        return new TryUseOrderDetailModel(getView().getContext());
    }
// 获取试用订单详情
    @Override
    public void getTryUseOrderDetail(String orderNo) {
        // No connectivity check or dialog subscriber here; failures show a toast and the view gets
        // no callback.
        getCompositeDisposable().add(mModel.getTryUseOrderDetail(orderNo).compose(RxJavaHelper.<BaseResultBean<TryUseOrderDetailResultBean>>io_main()).subscribe(new Observer<BaseResultBean<TryUseOrderDetailResultBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(getView().getContext(), "获取试用订单详情请求失败");
            }

            @Override
            public void onNext(BaseResultBean<TryUseOrderDetailResultBean> resultBean) {
                int code = resultBean.getCode();
                // Code 0 hands the result bean to the view without a null check; other codes toast
                // the server's msg.
                if (code == 0) {
                    // 成功
                    TryUseOrderDetailResultBean tryUseOrderDetailResultBean = resultBean.getResult();
                    getView().getTryUseOrderDetailSucc(tryUseOrderDetailResultBean);
                } else {
                    // 数据请求失败，给用户提醒
                    String msg = resultBean.getMsg();
                    ToastUtil.showToast(getView().getContext(), msg);
                }
            }
        }));
    }
// 更改试用订单状态
    @Override
    public void setTryUseOrderStatus(final String id, final String status) {
        // 判断网络是否连接
        boolean isNetConnected = OtherUtil.isNetConnected(getView().getContext());
        // Offline, the status change is not attempted and the view is not told.
        if (!isNetConnected) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }
        getCompositeDisposable().add(mModel.setTryUseOrderStatus(id, status).compose(RxJavaHelper.<BaseResultBean>io_main()).subscribe(new NetDialogSubscriber<BaseResultBean>(this.getView().getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getView().getContext(), "更改订单状态请求失败");
            }

            @Override
            public void onNext(BaseResultBean resultBean) {
                super.onNext(resultBean);
                int code = resultBean.getCode();
                // Only id is returned through setTryUseOrderStatusSucc; status is sent to the
                // server but not echoed, so the view must remember which status it asked for.
                if (code == 0) {
                    // 成功
                    getView().setTryUseOrderStatusSucc(id);
                } else {
                    // 数据请求失败，给用户提醒
                    String msg = resultBean.getMsg();
                    ToastUtil.showToast(getView().getContext(), msg);
                }
            }
        }));
    }
// 邀请好友助力
    @Override
    public void inviteFriendHelp(String orderId, String token) {
        // 判断网络是否连接
        boolean isNetConnected = OtherUtil.isNetConnected(getView().getContext());
        if (!isNetConnected) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }
        // 判断是否安装微信
        boolean isWxInstalled = OtherUtil.isWeixinAvilible(getView().getContext());
        if (!isWxInstalled) {
            ToastUtil.showToast(getView().getContext(), "当前设备未安装微信");
            return;
        }
        // A new IWXAPI is created on every call instead of being kept in a field.
        IWXAPI api = WXAPIFactory.createWXAPI(getView().getContext(), "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        // orderId and token are appended without URL encoding, so they must not contain "&",
        // "=", "?" or spaces.
        req.path = "pages/friends_help/myhelp_page/index?id=" + orderId + "&token=" + token;//拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        // When EXTERNAL_RELEASE is true the released mini program opens; when false the preview
        // build opens.
        if (FlagConfig.EXTERNAL_RELEASE) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 可选打开 开发版，体验版和正式版

        }
        // The boolean returned by sendReq is ignored, so if the request is not sent the user sees
        // no message.
        api.sendReq(req);
    }
}
