/*
 * Drives four network calls for the address editing screen: area lookup, add, update and delete.
 * Each public method first checks connectivity, toasting and returning when offline; otherwise it
 * takes an Observable from AddAddressModel, moves it through RxJavaHelper.io_main() and adds the
 * subscription to the presenter's composite. Each NetDialogSubscriber runs its super handlers
 * first. It then reports server code 0 to the view, toasts the server message for any other code,
 * and toasts a fixed failure text on error. The three write calls share one view callback,
 * addressEditSucc, told apart by the values 1, 2 or 3.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.AreaItemBean;
import com.valtario.xhs.my.model.AddAddressModel;
import com.valtario.xhs.my.presenter.impl.IAddAddressPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class AddAddressPresenter extends BasePresenter<IAddAddressPresenter.IView, AddAddressModel>
        implements IAddAddressPresenter {

    public AddAddressPresenter(IAddAddressPresenter.IView view) {
        super(view);
    }

    @Override
    protected AddAddressModel createModel() {
        return new AddAddressModel(getView().getContext());
    }


    /**
     * level is final so the callback can hand it back unchanged. A call with level 2 ends in
     * getAreaDataSucc(2, bean), which lets the view tell which tier the parentId query filled.
     */
    @Override
    public void getAreaData(final int level, String parentId) {
        // Because the check comes before subscribing, no request is built offline and the view
        // gets no callback, only the toast.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }

        getCompositeDisposable().add(mModel.getAreaData(parentId)
            .compose(RxJavaHelper.io_main())
            .subscribe(new NetDialogSubscriber<BaseResultBean<ArrayList<AreaItemBean>>>(getView().getContext()){
                    @Override
                    public void onError(Throwable e) {
                        // The fixed toast follows the base onError. A non-zero code never reaches
                        // here; onNext toasts it with the server's own message.
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "获取省市区域请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ArrayList<AreaItemBean>> baseResultBean) {
                        // super.onNext runs before the code check, so the base subscriber's
                        // handling happens even when the server rejects the request.
                        super.onNext(baseResultBean);
                        if (baseResultBean.getCode() == 0) {
                            getView().getAreaDataSucc(level, baseResultBean);
                        } else {
                            String message = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), message);
                        }
                    }
                }));

    }

    /**
     * Success reports 1 to addressEditSucc, while updateAddress and deleteAddress report 2 and 3,
     * so the view must map those numbers back to the operation that finished.
     */
    @Override
    public void addAddress(RequestBody body) {
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }

        getCompositeDisposable().add(mModel.addAddress(body)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getView().getContext(), "添加地址请求失败");
            }

            @Override
            public void onNext(BaseResultBean baseResultBean) {
                super.onNext(baseResultBean);
                if (baseResultBean.getCode() == 0) {
                    getView().addressEditSucc(1);
                } else {
                    String message = baseResultBean.getMsg();
                    ToastUtil.showToast(getView().getContext(), message);
                }
            }
        }));


    }

    /**
     * Same flow as addAddress, but through mModel.updateAddress; only the failure text and the
     * value 2 given to addressEditSucc differ.
     */
    @Override
    public void updateAddress(RequestBody body) {

        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }

        getCompositeDisposable().add(mModel.updateAddress(body)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "编辑地址请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        if (baseResultBean.getCode() == 0) {
                            getView().addressEditSucc(2);
                        } else {
                            String message = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), message);
                        }
                    }
                }));
    }

    /**
     * Takes only the id rather than a RequestBody; success reaches the view as addressEditSucc(3).
     */
    @Override
    public void deleteAddress(String addressId) {

        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }

        getCompositeDisposable().add(mModel.deleteAddress(addressId)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "删除地址请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        super.onNext(baseResultBean);
                        if (baseResultBean.getCode() == 0) {
                            getView().addressEditSucc(3);
                        } else {
                            String message = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), message);
                        }
                    }
                }));

    }
}
