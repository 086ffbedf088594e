/*
 * Drives a list of trial-use orders: it pages the list from the model, changes an order's status,
 * and opens a WeChat mini program page for friend help. Each network call comes from the model, is
 * composed with RxJavaHelper.io_main(), and its subscription is added to the presenter's composite
 * collection. A reply with code 0 goes to the view, any other code shows the reply's message as a
 * toast, and a thrown error shows a fixed toast without calling the view.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.bean.PayParamsResultBean;
import com.valtario.xhs.my.bean.TryUserOrderListResultBean;
import com.valtario.xhs.my.model.TryUseOrderFModel;
import com.valtario.xhs.my.presenter.impl.ITryUseOrderFPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.Observer;

public class TryUseOrderFPresenter extends BasePresenter<ITryUseOrderFPresenter.IView,TryUseOrderFModel> implements ITryUseOrderFPresenter{
    public TryUseOrderFPresenter(ITryUseOrderFPresenter.IView view) {
        super(view);
    }

    @Override
    protected TryUseOrderFModel createModel() {
        // The model is built from the view's context, so the view must be available by the time
        // createModel runs.
        return new TryUseOrderFModel(getView().getContext());
    }

    /**
     * loadState is not used here. It goes back with the result so the view knows which load
     * finished. page is sent as its decimal string, so 2 becomes "2".
     */
    @Override
    public void getTryUseOrderList(final int loadState,int page, String orderStatus) {
        // orderStatus goes to the model unchanged. Only a reply with code 0 reaches
        // getTryUseOrderListSucc, so the view gets no callback for a failed or rejected load.
        getCompositeDisposable().add(mModel.getTryUseOrderList(String.valueOf(page),orderStatus)
                .compose(RxJavaHelper.<BaseResultBean<TryUserOrderListResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<TryUserOrderListResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "获取试用订单列表请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<TryUserOrderListResultBean> baseResultBean) {
                        if (baseResultBean.getCode() == 0){
                            TryUserOrderListResultBean result = baseResultBean.getResult();
                            getView().getTryUseOrderListSucc(loadState,result);
                        }
                        else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                }));
    }

    @Override
    public void setTryUseOrderStatus(final String id, String status) {
        // NetDialogSubscriber's own onNext and onError run first in each override. The reply is
        // typed as PayParamsResultBean but its result is never read, and on code 0 the view gets
        // back only the id that was sent.
        getCompositeDisposable().add(mModel.setTryUseOrderStatus(id,status)
                .compose(RxJavaHelper.<BaseResultBean<PayParamsResultBean>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<PayParamsResultBean>>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "设置订单状态请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<PayParamsResultBean> baseResultBean) {
                        super.onNext(baseResultBean);
                        if (baseResultBean.getCode() == 0){
                            getView().setTryUseOrderStatusSucc(id);
                        }
                        else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                }));
    }

    @Override
    public void inviteFriendHelp(String orderId, String token) {
        // The two checks run in order, and each ends the call with a toast, so nothing is sent to
        // WeChat when offline or when WeChat is not installed.
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }
        if (!OtherUtil.isWeixinAvilible(getView().getContext())){
            ToastUtil.showToast(getView().getContext(), "当前设备未安装微信");
            return;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getView().getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // orderId and token are joined in as they are, so orderId "12" and token "ab" give
        // pages/friends_help/myhelp_page/index?id=12&token=ab.
        req.path = "pages/friends_help/myhelp_page/index?id="+orderId+"&token="+token;  //拉起小程序页面的可带参路径
        // FlagConfig.EXTERNAL_RELEASE picks the mini program type: true opens the release build
        // and false the preview build.
        if (FlagConfig.EXTERNAL_RELEASE){
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        }else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }
        // A new API object is created on each call, and no view callback follows the request.
        iwxapi.sendReq(req);
    }
}
