/*
 * Fetches per-type counts of trial-use orders for the view. The model's observable is composed
 * with RxJavaHelper.io_main(), and its subscription is added to the presenter's composite
 * collection. A reply with code 0 hands the list of OrderCountBean to getTryUseOrderTypeCountSucc,
 * any other code toasts the reply's message, and an error toasts a fixed message.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.my.model.TryUseOrderModel;
import com.valtario.xhs.my.presenter.impl.ITryUseOrderPresenter;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;

import rx.Observer;

public class TryUseOrderPresenter extends BasePresenter<ITryUseOrderPresenter.IView,TryUseOrderModel> implements ITryUseOrderPresenter{
    public TryUseOrderPresenter(ITryUseOrderPresenter.IView view) {
        super(view);
    }

    @Override
    protected TryUseOrderModel createModel() {
        // Built from the view's context, so the view must be set before createModel runs.
        return new TryUseOrderModel(getView().getContext());
    }

    @Override
    public void getTryUseOrderTypeCount() {
        getCompositeDisposable().add(mModel.getTryUseOrderTypeCount()
                .compose(RxJavaHelper.<BaseResultBean<ArrayList<UserInfoResultBean.OrderCountBean>>>io_main())
                .subscribe(new Observer<BaseResultBean<ArrayList<UserInfoResultBean.OrderCountBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends with this toast only, and the view gets no callback for
                        // the failed request.
                        ToastUtil.showToast(getView().getContext(), "试用列表数量统计请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ArrayList<UserInfoResultBean.OrderCountBean>> baseResultBean) {
                        if (baseResultBean.getCode() == 0){
                            ArrayList<UserInfoResultBean.OrderCountBean> result = baseResultBean.getResult();
                            getView().getTryUseOrderTypeCountSucc(result);
                        }
                        else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                }));
    }
}
