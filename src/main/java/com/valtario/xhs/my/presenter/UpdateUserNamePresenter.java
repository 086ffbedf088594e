/*
 * Sends a map of user fields to the model to update the user's profile, after first checking that
 * the network is connected. The request is composed with RxJavaHelper.io_main() under a
 * NetDialogSubscriber, and its subscription joins the presenter's composite collection. Code 0
 * passes the same map back to the view, and other codes toast the reply's message.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.model.UpdateUserNameModel;
import com.valtario.xhs.my.presenter.impl.IUpdateUserNamePresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import java.util.Map;

public class UpdateUserNamePresenter extends BasePresenter<IUpdateUserNamePresenter.IView,UpdateUserNameModel> implements IUpdateUserNamePresenter{
    public UpdateUserNamePresenter(IUpdateUserNamePresenter.IView view) {
        super(view);
    }

    @Override
    protected UpdateUserNameModel createModel() {
        // The model takes the view's context, so the view must exist when createModel is called.
        return new UpdateUserNameModel(getView().getContext());
    }

    @Override
    public void updateUserInfo(final Map<String, String> map) {
        // Without a connection the call stops here with a toast, and no request is made.
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        getCompositeDisposable().add(mModel.updateUserInfo(map)
                .compose(RxJavaHelper.<BaseResultBean>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "修改用户信息，请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        // The base subscriber's onNext runs before the code is checked. On code 0
                        // the view receives the map it sent, not data from the reply.
                        super.onNext(baseResultBean);
                        if (baseResultBean.getCode() == 0){
                            getView().updateUserInfoSucc(map);
                        }
                        else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                }));
    }
}
