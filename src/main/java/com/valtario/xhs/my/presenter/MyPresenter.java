/*
 * Fetches one page of the receive-score list for all accounts and passes the result to the view.
 * The call goes through RxJavaHelper.io_main() and the subscription is kept in the composite
 * disposable. When offline it stops at a toast, and failures or non-zero codes end in toasts too.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.ReceiveScoreListResultBean;
import com.valtario.xhs.my.model.MyModel;
import com.valtario.xhs.my.presenter.impl.IMyPresenter;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

/**
 * description: 我的页面
 */

public class MyPresenter extends BasePresenter<IMyPresenter.IView, MyModel> implements IMyPresenter {
    public MyPresenter(IMyPresenter.IView iView) {
        super(iView);
    }

    @Override
    protected MyModel createModel() {
        // The model is built from the view's context.
        return new MyModel(getView().getContext());
    }

    @Override
    public void getAllAccountsReceiveScoreList(String page) {
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            return;
        }
        // page is already a String, so String.valueOf turns a null page into the text "null" and
        // does not pass null on.
        getCompositeDisposable().add(mModel.getAllAccountsReceiveScoreList(String.valueOf(page))
                .compose(RxJavaHelper.io_main())
                .subscribe(new Observer<BaseResultBean<ReceiveScoreListResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the same fixed text, whatever its cause.
                        ToastUtil.showToast(getView().getContext(),"跑马灯数据请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ReceiveScoreListResultBean> bean) {
                        // Code 0 passes the result as it is to the view; any other code shows the
                        // server's msg.
                        if (bean.getCode() == 0) {
                            ReceiveScoreListResultBean result = bean.getResult();

                            getView().getAllAccountsReceiveScoreListSucc(result);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );
    }
}
