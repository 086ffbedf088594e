/*
 * Loads a list of WaitTestListItemBean for one order id and gives it to the view. The model's
 * observable is composed with RxJavaHelper.io_main(), and its subscription is added to the
 * presenter's composite collection. Code 0 sends the list to getWaitTestListSucc, any other code
 * toasts the reply's message, and a thrown error shows a fixed toast.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.WaitTestListItemBean;
import com.valtario.xhs.my.model.WaitTestListModel;
import com.valtario.xhs.my.presenter.impl.IWaitTestListPresenter;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;

import rx.Observer;

public class WaitTestListPresenter extends BasePresenter<IWaitTestListPresenter.IView,WaitTestListModel> implements IWaitTestListPresenter{
    public WaitTestListPresenter(IWaitTestListPresenter.IView view) {
        super(view);
    }

    @Override
    protected WaitTestListModel createModel() {
        // Built from the view's context, so the view must be in place before createModel runs.
        return new WaitTestListModel(getView().getContext());
    }

    @Override
    public void getWaitTestList(String orderId) {
        // orderId goes to the model unchanged. A failed or rejected request never reaches the
        // view, only a toast.
        getCompositeDisposable().add(mModel.getWaitTestList(orderId)
                .compose(RxJavaHelper.<BaseResultBean<ArrayList<WaitTestListItemBean>>>io_main())
                .subscribe(new Observer<BaseResultBean<ArrayList<WaitTestListItemBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "获取收藏商品请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ArrayList<WaitTestListItemBean>> baseResultBean) {
                        if (baseResultBean.getCode() == 0){
                            ArrayList<WaitTestListItemBean> result = baseResultBean.getResult();
                            getView().getWaitTestListSucc(result);
                        }
                        else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                }));
    }
}
