/*
 * Drives a brand home screen: it loads the brand's details and reports the start and finish of a
 * browse task to the server. Each call subscribes to the model's Observable through
 * RxJavaHelper.io_main and adds the subscription to the presenter's composite. Responses are split
 * on their code: 0 passes the result to a matching view callback, anything else toasts the server
 * message, and a stream error toasts a fixed text. Only the detail load checks the network first.
 */
package com.valtario.xhs.choose.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.choose.bean.BrandDetailResultBean;
import com.valtario.xhs.choose.model.BrandHomeModel;
import com.valtario.xhs.choose.presenter.impl.IBrandHomePresenter;
import com.valtario.xhs.my.bean.BrowseFinishResultBean;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

/**
 * 品牌检阅首页Presenter
 */
public class BrandHomePresenter extends BasePresenter<IBrandHomePresenter.IView, BrandHomeModel> implements IBrandHomePresenter{

    public BrandHomePresenter(IView iView) {
        super(iView);
    }

    @Override
    protected BrandHomeModel createModel() {
        // The model is built from the view's context, so the view has to be available whenever the
        // presenter asks for its model.
        return new BrandHomeModel(getView().getContext());
    }

    @Override
    public void getBrandDetail(String brandId) {
        //判断网络是否连接
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            // Offline, the method returns after the toast, with no request and no view callback.
            return;
        }
        getCompositeDisposable().add(mModel.getBrandDetail(brandId)
                .compose(RxJavaHelper.<BaseResultBean<BrandDetailResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<BrandDetailResultBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "品牌详情请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<BrandDetailResultBean> baseResultBean) {
                        // Only code 0 counts as success; for any other code the server's msg is
                        // shown instead.
                        if (baseResultBean.getCode() == 0) {
                            BrandDetailResultBean resultBean = baseResultBean.getResult();
                            getView().getBrandDetailSucc(resultBean);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void browseStart(String taskType, String url) {
        // Unlike getBrandDetail, this sends without a network check; any stream error ends in the
        // fixed toast below.
        getCompositeDisposable().add(mModel.browseStart(taskType, url)
                .compose(RxJavaHelper.<BaseResultBean>io_main())
                .subscribe(new Observer<BaseResultBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "浏览开始请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        if (baseResultBean.getCode() == 0) {
                            // The response is typed without a result class here, so the whole
                            // BaseResultBean goes to the view rather than an extracted result.
                            getView().browseStartSucc(baseResultBean);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void browseFinish(String taskType, String url) {
        // Mirrors browseStart, but the response carries a typed BrowseFinishResultBean, and only
        // its result goes to the view.
        getCompositeDisposable().add(mModel.browseFinish(taskType, url)
                .compose(RxJavaHelper.<BaseResultBean<BrowseFinishResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<BrowseFinishResultBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "浏览完成请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<BrowseFinishResultBean> baseResultBean) {
                        if (baseResultBean.getCode() == 0) {
                            BrowseFinishResultBean resultBean = baseResultBean.getResult();
                            getView().browseFinishSucc(resultBean);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }
}
