/*
 * Loads the after-sale goods details for one SKU of an order through ChooseServiceModel and hands
 * them to the view. The request is composed with RxJavaHelper.io_main() and kept in the
 * presenter's composite. A response code of 0 passes the ServiceGoodsDetailResultBean on. Any
 * other code toasts the server's msg, and a stream error toasts a fixed text.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.ServiceGoodsDetailResultBean;
import com.valtario.xhs.my.model.ChooseServiceModel;
import com.valtario.xhs.my.presenter.impl.IChooseServicePresenter;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

public class ChooseServicePresenter extends BasePresenter<IChooseServicePresenter.IView, ChooseServiceModel> implements IChooseServicePresenter {

    public ChooseServicePresenter(IChooseServicePresenter.IView view) {
        super(view);
    }

    @Override
    protected ChooseServiceModel createModel() {
        // The model is built from the view's context, so getView() must return a view whenever the
        // base class asks for the model.
        return new ChooseServiceModel(getView().getContext());
    }

    @Override
    public void getServiceGoodsInfo(String orderId, String goodsSkuId) {
        // Both orderId and goodsSkuId are sent. This uses a plain Observer with no network check, so
        // failures surface only through onError.
        getCompositeDisposable().add(mModel.getServiceGoodsInfo(orderId, goodsSkuId).compose(RxJavaHelper.io_main())
                .subscribe(new Observer<BaseResultBean<ServiceGoodsDetailResultBean>>() {
                    // Completion needs no handling, because the result is consumed in onNext and
                    // failures in onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "获取售后商品请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ServiceGoodsDetailResultBean> bean) {
                        // The view callback runs only for code 0; any other code leaves the view
                        // untouched apart from the toast.
                        if (bean.getCode() == 0) {
                            ServiceGoodsDetailResultBean result = bean.getResult();
                            getView().getServiceGoodsInfoSucc(result);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }
}
