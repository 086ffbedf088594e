/*
 * Loads the per-type counts of the user's purchase orders and passes them to the view. Each call
 * makes one BuyOrderModel request. The list reaches the view only when the response code is 0;
 * otherwise the server's msg or a fixed failure text is toasted.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.my.model.BuyOrderModel;
import com.valtario.xhs.my.presenter.impl.IBuyOrderPresenter;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;

import rx.Observer;

public class BuyOrderPresenter extends BasePresenter<IBuyOrderPresenter.IView, BuyOrderModel> implements IBuyOrderPresenter {

    public BuyOrderPresenter(IBuyOrderPresenter.IView view) {
        super(view);
    }

    @Override
    protected BuyOrderModel createModel() {
        return new BuyOrderModel(getView().getContext());
    }

    @Override
    public void getBuyOrderTypeCount() {
        // No argument is sent and no connectivity check is made, so failures surface only through
        // onError and no dialog subscriber is involved.
        getCompositeDisposable().add(mModel.getBuyOrderTypeCount().compose(RxJavaHelper.io_main())
                .subscribe(new Observer<BaseResultBean<ArrayList<UserInfoResultBean.OrderCountBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "购买订单个数请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ArrayList<UserInfoResultBean.OrderCountBean>> bean) {
                        if (bean.getCode() == 0) {
                            ArrayList<UserInfoResultBean.OrderCountBean> result = bean.getResult();
                            // The whole ArrayList is forwarded as received. This presenter does no
                            // counting or sorting, and an empty list reaches the view like any
                            // other.
                            getView().getBuyOrderTypeCountSucc(result);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }
}
