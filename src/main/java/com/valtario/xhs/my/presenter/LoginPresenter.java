/*
 * Runs the phone-login screen's requests: each one gets an observable from LoginModel, sends it
 * through RxJavaHelper.io_main() and stores the subscription in the presenter's composite
 * disposable. A reply with code 0 goes to a view callback; any other code shows the bean's msg as
 * a toast. WeChat login has two steps. thirdLogin gets openid and accessToken through UMShareAPI
 * and hands them to the view. loginApp takes the same token and openId to the server, and the
 * bizCode in the reply decides between finishing login and opening BindPhoneActivity.
 * getSliderVerify fetches a slider challenge and sliderVerify submits the move length; both pass
 * phone back to the view.
 */
package com.valtario.xhs.my.presenter;

import android.os.Bundle;

import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.activity.BindPhoneActivity;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.my.bean.SliderVerifyResult;
import com.valtario.xhs.my.bean.ThirdLoginAppResultBean;
import com.valtario.xhs.my.model.LoginModel;
import com.valtario.xhs.my.presenter.impl.ILoginPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.Observer;

/**
 * 描述: 登录页面
 */
public class LoginPresenter extends BasePresenter<ILoginPresenter.IView, LoginModel> implements ILoginPresenter {


    /**
     * The view is handed to BasePresenter; createModel reads its context, so it must be able to
     * supply one.
     */
    public LoginPresenter(ILoginPresenter.IView il) {
        super(il);
    }

    @Override
    protected LoginModel createModel() {
        // Builds the model for this presenter from the view's context.
        return new LoginModel(getView().getContext());
    }

    @Override
    public void getCheckCode(String phoneNumber) {
        // When offline, the method returns early with a toast, so no request is built and no
        // subscriber is created.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        getCompositeDisposable().add(mModel.getCheckCode(phoneNumber)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the toast, so NetDialogSubscriber's own error
                        // handling still happens.
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "获取验证码失败，请重试");
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        super.onNext(bean);
                        // Only code 0 counts as success, and getCheckCodeSucc gets no data. Any
                        // other code shows the server's msg text.
                        if (bean.getCode()==0) {
                            getView().getCheckCodeSucc();
                        }else{
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );
    }

    @Override
    public void login(String phone, String checkCode, String inviteCode, String source) {
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        getCompositeDisposable().add(mModel.login(phone, checkCode, inviteCode, source)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<String>>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "登录失败，请重试");
                    }

                    @Override
                    public void onNext(BaseResultBean<String> bean) {
                        super.onNext(bean);
                        if (bean.getCode()==0) {
                            // The whole bean, not just its result, is passed to loginSuccess.
                            getView().loginSuccess(bean);
                        }else{
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );
    }

    @Override
    public void thirdLogin(final SHARE_MEDIA share_media) {
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        // The WeChat app must be installed whatever share_media is passed; this is checked before
        // UMShareAPI is called.
        if (!OtherUtil.isWeixinAvilible(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "当前设备未安装微信");
            return;
        }

        // The context is cast to LoginActivity, so this only works when the view's context is a
        // LoginActivity; any other context throws ClassCastException.
        UMShareAPI.get(getView().getContext()).getPlatformInfo((LoginActivity)getView().getContext(), share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // Only WeChat results reach the view; for any other platform onComplete does
                // nothing. A key missing from the map is passed on as null.
                if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    String openId = map.get("openid");
                    String accessToken = map.get("accessToken");
                    getView().thirdLoginSucc(share_media, accessToken, openId);
                }
            }

            // Errors and cancels are dropped: no toast, and the view is not told.
            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
            }
        });
    }

    @Override
    public void loginApp(final SHARE_MEDIA share_media,String accessToken, String openId) {
        // No connectivity check here, so an offline call goes straight to the request and ends in
        // onError.
        getCompositeDisposable().add(mModel.loginApp(accessToken, openId)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<ThirdLoginAppResultBean>>(getView().getContext()) {
                    // These overrides do not call super, so NetDialogSubscriber's own onError and
                    // onNext handling is skipped for this request.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "第三方登录失败，请重试");
                    }
                    @Override
                    public void onNext(BaseResultBean<ThirdLoginAppResultBean> bean) {
                        if(bean.getCode()==0) {
                            ThirdLoginAppResultBean loginAppResultBean = bean.getResult();
                            // bizCode 0 means the user is already bound and gets
                            // loginAppSucc(token); 1 means a guest, who is sent to bind a phone;
                            // any other bizCode does nothing.
                            int bizCode = loginAppResultBean.getBizCode();
                            String token = loginAppResultBean.getToken();
                            //0.普通用户，已经绑定电话
                            if (bizCode==0) {
                                getView().loginAppSucc(token);
                            }
                            //1.游客 ，需要跳到绑定手机页面
                            else if(bizCode==1){
                                Bundle bundle = new Bundle();
                                // "type" is set to "1" only for WeChat; for other platforms the
                                // bundle carries only the token.
                                if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                                    bundle.putString("type", "1");
                                }
                                bundle.putString("token", token);
                                ((BaseActivity)getView().getContext()).startActivity(BindPhoneActivity.class, bundle);
                            }
                        }else{
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );
    }

    /**
     * phone is returned with the result so the view can show the slider check for that phone.
     */
    @Override
    public void getSliderVerify(String bizType, final String phone) {
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }
        getCompositeDisposable().add(mModel.getSliderVerify(bizType, phone)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<SliderVerifyResult>>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "获取滑块验证请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<SliderVerifyResult> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            SliderVerifyResult result = bean.getResult();
                            // The final phone captured from the call is passed back with the
                            // result, so the view gets both together.
                            getView().getSliderVerifySucc(result, phone);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );
    }

    @Override
    public void sliderVerify(String bizType, String moveLength, final String phone) {
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }
        // A plain Observer is used, not NetDialogSubscriber. onNext hands over the bean whatever
        // its code, so the view must check the code itself.
        getCompositeDisposable().add(mModel.sliderVerify(bizType, moveLength, phone)
                .compose(RxJavaHelper.io_main())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "获取滑块验证请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        getView().sliderVerifySucc(bean, phone);
                    }
                })
        );
    }
}
