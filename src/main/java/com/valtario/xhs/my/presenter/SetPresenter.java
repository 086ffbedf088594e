/*
 * Serves the settings screen: it updates user info, logs out, binds and unbinds third-party
 * accounts, runs WeChat authorisation through UMShareAPI and uploads a picture. Every method first
 * checks connectivity through OtherUtil; when offline it shows a toast and returns, so the model
 * is never called and the view gets no callback. Each network call subscribes to an observable
 * from SetModel, composes it with RxJavaHelper.io_main() and adds the subscription to
 * BasePresenter's composite disposable. A response with code 0 calls the matching success method
 * on the view, any other code toasts the server's msg, and onError toasts a fixed text after the
 * subscriber's own handling. thirdLogin returns the WeChat openid and access token to the view,
 * and bindThird takes those same kinds of values.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.activity.SetActivity;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.my.model.SetModel;
import com.valtario.xhs.my.presenter.impl.ISetPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 设置Presenter
 */
public class SetPresenter extends BasePresenter<ISetPresenter.IView, SetModel> implements ISetPresenter {
// 构造
    public SetPresenter(ISetPresenter.IView view) {
        // Hands the view to BasePresenter; every method below gets its Context through getView(),
        // so the view must be able to supply one for as long as requests can run.
        super(view);
    }
// 创建Model
    @Override
    protected SetModel createModel() {
        // The model is built from the view's Context, so the view has to return a usable Context
        // whenever this is called.
        return new SetModel(getView().getContext());
    }
// 更新用户信息
    @Override
    public void updateUserInfo(Map<String, String> params) {
        // 判断网络是否连接
        boolean isNetConnected = OtherUtil.isNetConnected(getView().getContext());
        // Offline means no request, no dialog and no view callback; the toast is the only
        // feedback.
        if (!isNetConnected) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        // Adding the subscription to the composite disposable ties it to the presenter's other
        // requests so they can be cleared together; params is captured by the subscriber and
        // reused on success.
        getCompositeDisposable().add(mModel.updateUserInfo(params).compose(RxJavaHelper.<BaseResultBean<UserInfoResultBean>>io_main()).subscribe(new NetDialogSubscriber<BaseResultBean<UserInfoResultBean>>(this.getView().getContext()) {
            @Override
            public void onError(Throwable e) {
                // super.onError runs first so NetDialogSubscriber's own error handling finishes
                // before the toast appears.
                super.onError(e);
                ToastUtil.showToast(getView().getContext(), "修改用户信息，请求失败");
            }

            @Override
            public void onNext(BaseResultBean<UserInfoResultBean> resultBean) {
                // Calling super first keeps NetDialogSubscriber's onNext handling ahead of the
                // code check, the same order used in every subscriber in this class.
                super.onNext(resultBean);
                int code = resultBean.getCode();
                // Only code 0 counts as success, and the view then receives the same params map it
                // sent, not the UserInfoResultBean in the response, so any value the server
                // changes is not seen here.
                if (code == 0) {
                    // 成功
                    getView().updateUserInfoSucc(params);
                } else {
                    // 数据请求失败，给用户提醒
                    String msg = resultBean.getMsg();
                    // On a non-zero code the view gets no callback, only a toast with the server's
                    // text.
                    ToastUtil.showToast(getView().getContext(), msg);
                }
            }
        }));
    }
// 退出登录
    @Override
    public void loginOut() {
        // 判断网络是否连接
        boolean isNetConnected = OtherUtil.isNetConnected(getView().getContext());
        // Same offline guard as updateUserInfo: without a connection logout is not attempted at
        // all.
        if (!isNetConnected) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        getCompositeDisposable().add(mModel.loginOut().compose(RxJavaHelper.<BaseResultBean<UserInfoResultBean>>io_main()).subscribe(new NetDialogSubscriber<BaseResultBean<UserInfoResultBean>>(this.getView().getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getView().getContext(), "修改用户信息，请求失败");
            }

            @Override
            public void onNext(BaseResultBean<UserInfoResultBean> resultBean) {
                super.onNext(resultBean);
                int code = resultBean.getCode();
                // The response payload is not read; a zero code alone triggers loginOutSucc.
                if (code == 0) {
                    // 成功
                    getView().loginOutSucc();
                } else {
                    // 数据请求失败，给用户提醒
                    String msg = resultBean.getMsg();
                    ToastUtil.showToast(getView().getContext(), msg);
                }
            }
        }));
    }
// 解绑第三方账号
    @Override
    public void unBindThird(final String thirdType) {
        // 判断网络是否连接
        boolean isNetConnected = OtherUtil.isNetConnected(getView().getContext());
        if (!isNetConnected) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        // thirdType is captured by the anonymous subscriber and returned in unBindThirdSucc, so
        // the view learns which account type was unbound without keeping its own record.
        getCompositeDisposable().add(mModel.unBindThird(thirdType).compose(RxJavaHelper.<BaseResultBean>io_main()).subscribe(new NetDialogSubscriber<BaseResultBean>(this.getView().getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getView().getContext(), "解绑三方账号，请求失败");
            }

            @Override
            public void onNext(BaseResultBean resultBean) {
                super.onNext(resultBean);
                int code = resultBean.getCode();
                if (code == 0) {
                    // 成功
                    getView().unBindThirdSucc(thirdType);
                } else {
                    // 数据请求失败，给用户提醒
                    String msg = resultBean.getMsg();
                    ToastUtil.showToast(getView().getContext(), msg);
                }
            }
        }));
    }
// 三方登录
    @Override
    public void thirdLogin(SHARE_MEDIA platform) {
        // 判断网络是否连接
        boolean isNetConnected = OtherUtil.isNetConnected(getView().getContext());
        if (!isNetConnected) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        // 判断是否安装微信
        boolean isWxInstalled = OtherUtil.isWeixinAvilible(getView().getContext());
        // The WeChat check runs whatever platform is passed in, so on a device without WeChat
        // every platform stops here.
        if (!isWxInstalled) {
            ToastUtil.showToast(getView().getContext(), "当前设备未安装微信");
            return;
        }
        // 微信授权登录
        UMShareAPI.get(getView().getContext()).getPlatformInfo((SetActivity) getView().getContext(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // 授权开始
            }

            // 	授权成功。可以在platform中根据不同平台来获取用户的资料。如微信的openID、昵称、头像 accessToken等uid
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Only WeChat results reach the view; a completed authorisation for any other
                // platform is dropped without a callback.
                if (share_media == SHARE_MEDIA.WEIXIN) {// 微信
                    // 授权成功
                    String openId = map.get("openid");
                    // Keys are read as "openid" and "accessToken"; a missing key gives null from
                    // Map.get, and that null is passed to thirdLoginSucc unchecked.
                    String accessToken = map.get("accessToken");
                    getView().thirdLoginSucc(share_media, accessToken, openId);
                }
            }

            // Authorisation failure and cancellation give the user no message and the view no
            // callback.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // 授权失败
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // 授权取消
            }
        });
    }
// 绑定第三方账号
    @Override
    public void bindThird(final String thirdType, String accessToken, String openId, String token) {
        // 判断网络是否连接
        boolean isNetConnected = OtherUtil.isNetConnected(getView().getContext());
        if (!isNetConnected) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        // thirdType is not sent to the model; only accessToken, openId and token are, and
        // thirdType comes back through bindThirdSucc so the view knows which binding succeeded.
        getCompositeDisposable().add(mModel.bindThird(accessToken, openId, token).compose(RxJavaHelper.<BaseResultBean>io_main()).subscribe(new NetDialogSubscriber<BaseResultBean>(this.getView().getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getView().getContext(), "绑定三方账号，请求失败");
            }

            @Override
            public void onNext(BaseResultBean resultBean) {
                super.onNext(resultBean);
                int code = resultBean.getCode();
                if (code == 0) {
                    // 成功
                    getView().bindThirdSucc(thirdType);
                } else {
                    // 数据请求失败，给用户提醒
                    String msg = resultBean.getMsg();
                    ToastUtil.showToast(getView().getContext(), msg);
                }
            }
        }));
    }
// 上传图片
    @Override
    public void uploadPic(File imgFile) {
        // 判断网络是否连接
        boolean isNetConnected = OtherUtil.isNetConnected(getView().getContext());
        if (!isNetConnected) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        // 构建要上传的文件,通过RequestBody 得到MultipartBody.Part 部件
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // The file goes under form field "file" with its own name, so a file named a.jpg arrives
        // as file=a.jpg; OkHttp reads the file when the body is written, so it must still exist
        // then.
        final MultipartBody.Part part = MultipartBody.Part.createFormData("file", imgFile.getName(), requestBody);
        getCompositeDisposable().add(mModel.uploadPic(part).compose(RxJavaHelper.<BaseResultBean<String>>io_main()).subscribe(new NetDialogSubscriber<BaseResultBean<String>>(this.getView().getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getView().getContext(), "上传图片，请求失败");
            }

            @Override
            public void onNext(BaseResultBean<String> resultBean) {
                super.onNext(resultBean);
                // On code 0 the result string is the uploaded picture's address, passed straight
                // to uploadPicSucc without a null or empty check.
                if (resultBean.getCode() == 0) {
                    // 数据请求成功
                    String picUrl = resultBean.getResult();
                    getView().uploadPicSucc(picUrl);

                } else {
                    // 数据请求失败，给用户提醒
                    String msg = resultBean.getMsg();
                    ToastUtil.showToast(getView().getContext(), msg);
                }
            }
        }));
    }
}
