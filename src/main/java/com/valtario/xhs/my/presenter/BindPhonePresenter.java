/*
 * Handles phone binding: sending an SMS check code, binding with that code, and a slider check
 * done as two calls, one fetching slider data and one submitting a moveLength. Each method toasts
 * and returns early when offline; otherwise it subscribes to a BindPhoneModel observable on
 * RxJavaHelper.io_main() and adds the subscription to the presenter's composite. The first three
 * methods use NetDialogSubscriber and pass only code-0 results to the view. sliderVerify uses a
 * bare Observer and forwards every response, leaving the code check to the view. targetId is
 * echoed back in both slider callbacks.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.SliderVerifyResult;
import com.valtario.xhs.my.model.BindPhoneModel;
import com.valtario.xhs.my.presenter.impl.IBindPhonePresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

public class BindPhonePresenter extends BasePresenter<IBindPhonePresenter.IView, BindPhoneModel>
                        implements IBindPhonePresenter{
    public BindPhonePresenter(IBindPhonePresenter.IView view) {
        super(view);
    }

    @Override
    protected BindPhoneModel createModel() {
        return new BindPhoneModel(getView().getContext());
    }

    @Override
    public void getCheckCode(String phone) {
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }

        getCompositeDisposable().add(mModel.getCheckCode(phone)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()){
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the retry toast so the base subscriber
                        // finishes its own error handling first.
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "获取验证码失败，请重试");

                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        // Only code 0 notifies the view, and it carries no payload; other codes
                        // show the server message.
                        if (baseResultBean.getCode()==0){
                        getView().getCheckCodeSucc();
                        }else{
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                }));
    }

    /**
     * The request goes through mModel.login with the temporary token and login type, so binding
     * and signing in are one call. The full BaseResultBean<String> goes to bindPhoneSucc for the
     * view to read its result.
     */
    @Override
    public void bindPhone(String phone, String checkCode, String temporaryToken,String loginType) {
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }

        getCompositeDisposable().add(mModel.login(phone, checkCode, temporaryToken, loginType)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<String>>(getView().getContext()){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failure text speaks of login because the bind request is the model's
                        // login call.
                        ToastUtil.showToast(getView().getContext(), "登录失败，请重试");
                    }

                    @Override
                    public void onNext(BaseResultBean<String> baseResultBean) {
                        super.onNext(baseResultBean);
                        if (baseResultBean.getCode()==0){
                            getView().bindPhoneSucc(baseResultBean);
                        }else{
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                }));
    }

    /**
     * targetId is final so the anonymous subscriber can pass it back; the view gets
     * getSliderVerifySucc(result, targetId) for the same target it asked about.
     */
    @Override
    public void getSliderVerify(String bizType, final String targetId) {
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(),"请检查网络连接");
            return;
        }
        getCompositeDisposable().add(mModel.getSliderVerify(bizType,targetId)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<SliderVerifyResult>>(getView().getContext()){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(),"获取滑块验证请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<SliderVerifyResult> baseResultBean) {
                        super.onNext(baseResultBean);
                        if (baseResultBean.getCode()==0){
                            SliderVerifyResult result = baseResultBean.getResult();
                            getView().getSliderVerifySucc(result,targetId);
                        }else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                }));
    }

    /**
     * Both success and failure codes reach sliderVerifySucc, so the view must inspect getCode()
     * itself; only a stream error is toasted.
     */
    @Override
    public void sliderVerify(String bizType, String moveLength, final String targetId) {
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(),"请检查网络连接");
            return;
        }
        getCompositeDisposable().add(mModel.sliderVerify(bizType,moveLength,targetId)
                .compose(RxJavaHelper.io_main())
        .subscribe(new Observer<BaseResultBean>() {
            // Completion needs no action because every result is delivered in onNext.
            @Override
            public void onCompleted() {
                
            }

            //滑块验证结果获取失败
            @Override
            public void onError(Throwable e) {
                // With no NetDialogSubscriber base, this toast is the whole error handling.
                ToastUtil.showToast(getView().getContext(),"获取滑块验证请求失败");
            }

            @Override
            public void onNext(BaseResultBean baseResultBean) {
                    getView().sliderVerifySucc(baseResultBean,targetId);
            }
        }));
    }
}
