/*
 * Runs the after-sale detail screen: it loads the detail, submits a logistics tracking number and
 * cancels the request, all keyed by serviceId. Each call sends the model's observable through
 * RxJavaHelper.io_main() and stores the subscription in the composite disposable. A reply with
 * code 0 reaches a matching view callback; any other code shows the server's msg as a toast.
 * getServiceDetail uses a plain Observer and skips the connectivity check. The other two check the
 * network first and use NetDialogSubscriber, calling super before their own handling.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.ServiceDetailResultBean;
import com.valtario.xhs.my.model.ServiceDetailModel;
import com.valtario.xhs.my.presenter.impl.IServiceDetailPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

/*
 *  definition:售后详情
 */

public class ServiceDetailPresenter extends BasePresenter<IServiceDetailPresenter.IView, ServiceDetailModel> implements IServiceDetailPresenter {
    public ServiceDetailPresenter(IServiceDetailPresenter.IView view) {
        super(view);
    }

    @Override
    protected ServiceDetailModel createModel() {
        // The model is built from the view's context.
        return new ServiceDetailModel(getView().getContext());
    }

    /**
     * 获取售后详情
     */
    @Override
    public void getServiceDetail(String serviceId) {
        // With no connectivity check, an offline call goes straight to the request, and its
        // failure shows the fixed toast in onError.
        getCompositeDisposable().add(mModel.getServiceDetail(serviceId)
                .compose(RxJavaHelper.io_main())
                .subscribe(new Observer<BaseResultBean<ServiceDetailResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "获取售后详情请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ServiceDetailResultBean> bean) {
                        if (bean.getCode() == 0) {
                            ServiceDetailResultBean result = bean.getResult();
                            // The result is handed to the view as it is, with no check on its
                            // contents.
                            getView().getServiceDetailSucc(result);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );
    }

    /**
     * 提交物流单号
     */
    @Override
    public void submitLogisticsNum(String serviceId, String logisticsNumber) {
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        // Both ids are forwarded in this order: serviceId first, then the tracking number.
        getCompositeDisposable().add(mModel.submitLogisticsNum(serviceId,logisticsNumber)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "提交物流单号，请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        super.onNext(bean);
                        if (bean.getCode()==0) {
                            // A success carries no data; the view is only told that the submit
                            // worked.
                            getView().submitLogisticsNumSucc();
                        }else{
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );
    }

    /**
     * 撤销申请
     */
    @Override
    public void cancelRequest(String serviceId) {
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        getCompositeDisposable().add(mModel.cancelRequest(serviceId)
                .compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "撤销申请，请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        super.onNext(bean);
                        if (bean.getCode()==0) {
                            // Same as the submit path: success only signals the view, and a
                            // non-zero code shows the server's text instead.
                            getView().cancelRequestSucc();
                        }else{
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );

    }


}
