/*
 * Backs the trial request screen: it loads the details of one trial SKU, submits a trial request
 * for it, and opens a WeChat mini program page where friends can help with a check. The two
 * network calls take observables from RequestTryUseModel composed with RxJavaHelper.io_main and
 * add them to the base presenter's composite. A code of 0 sends the result to the view, and other
 * codes show the server message. The mini program launch makes no network call of its own and only
 * hands a request to the WeChat SDK.
 */
package com.valtario.xhs.find.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.bean.FindTryListResultBean;
import com.valtario.xhs.find.model.RequestTryUseModel;
import com.valtario.xhs.find.presenter.impl.IRequestTryUsePresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observer;

public class RequestTryUsePresenter extends BasePresenter<IRequestTryUsePresenter.IView, RequestTryUseModel> implements IRequestTryUsePresenter {

    public RequestTryUsePresenter(IRequestTryUsePresenter.IView view) {
        super(view);
    }

    @Override
    protected RequestTryUseModel createModel() {
        // The model is built from the view's context, so the view must already be attached.
        return new RequestTryUseModel(getView().getContext());
    }

    @Override
    public void getGoodsSkuDetail(String skuId) {
        // This plain load uses a bare Observer with no connectivity check, so failures appear only
        // as a toast.
        getCompositeDisposable().add(mModel.getGoodsSkuDetail(skuId)
                .compose(RxJavaHelper.<BaseResultBean<FindTryListResultBean.TryUseGoodsItem>>io_main())
                .subscribe(new Observer<BaseResultBean<FindTryListResultBean.TryUseGoodsItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "获取skuId详情请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<FindTryListResultBean.TryUseGoodsItem> result) {
                        if (result.getCode() == 0) {
                            FindTryListResultBean.TryUseGoodsItem data = result.getResult();
                            getView().getGoodsSkuDetailSucc(data);
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void requestTryUse(String skuId) {
        // Two guards run before any request: a missing connection, then a skuId that
        // OtherUtil.checkStr turns into an empty string; either one ends the call with a toast.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }

        if (OtherUtil.checkStr(skuId).equals("")) {
            ToastUtil.showToast(getView().getContext(), "试用商品id为空");
            return;
        }

        getCompositeDisposable().add(mModel.requestTryUse(skuId)
                .compose(RxJavaHelper.<BaseResultBean<String>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<String>>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "搜索商品请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<String> result) {
                        super.onNext(result);
                        // On success the result is a single String handed to the view as is.
                        if (result.getCode() == 0) {
                            String data = result.getResult();
                            getView().requestTryUseSucc(data);
                        } else {
                            String msg = result.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void inviteFriendHelp(String checkHelpId, String token) {
        // Three guards run in order (connection, WeChat installed) before the launch request is
        // built; failing either one shows a toast and returns.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }

        if (!OtherUtil.isWeixinAvilible(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "当前设备未安装微信");
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(getView().getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // The id and token are concatenated into the query as they are, with no encoding, e.g.
        // checkHelpId "42" and token "abc" give
        // "pages/friends_help/myhelp_page/index?id=42&token=abc".
        req.path = "pages/friends_help/myhelp_page/index?id=" + checkHelpId + "&token=" + token;
        // The build flag only picks which variant of the mini program opens; the user name and
        // path are the same for both.
        if (FlagConfig.EXTERNAL_RELEASE) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; //发布版
        }else{
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW; //体验版
        }
        // The boolean result of sendReq is not checked, so a launch that WeChat refuses gives no
        // feedback here.
        api.sendReq(req);
    }

}
