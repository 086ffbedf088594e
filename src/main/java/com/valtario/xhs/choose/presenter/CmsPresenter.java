/*
 * Loads a CMS page's details for the view. After a network check that only toasts when offline,
 * the request is subscribed with a NetDialogSubscriber built from the view's context instead of a
 * plain Observer. The subscription joins the presenter's composite. Code 0 hands the result to the
 * view; other codes and stream errors show a toast.
 */
package com.valtario.xhs.choose.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.choose.bean.CmsResultBean;
import com.valtario.xhs.choose.model.CmsModel;
import com.valtario.xhs.choose.presenter.impl.ICmsPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

/**
 * CMS Presenter
 */
public class CmsPresenter extends BasePresenter<ICmsPresenter.IView, CmsModel> implements ICmsPresenter{

    public CmsPresenter(IView iView) {
        super(iView);
    }

    @Override
    protected CmsModel createModel() {
        return new CmsModel(getView().getContext());
    }

    @Override
    public void getCmsPageDetail(String pageId) {
        //判断网络是否连接
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        getCompositeDisposable().add(mModel.getCmsPageDetail(pageId)
                .compose(RxJavaHelper.<BaseResultBean<CmsResultBean>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<CmsResultBean>>(getView().getContext()) {

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handler runs before the toast, so whatever
                        // NetDialogSubscriber does on error happens first.
                        super.onError(e);
                        // CmsPresenter.this makes getView() resolve to the presenter's method even
                        // inside the subscriber subclass, which could otherwise pick up a member
                        // of the same name.
                        ToastUtil.showToast(CmsPresenter.this.getView().getContext(), "获取CMS请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<CmsResultBean> baseResultBean) {
                        // super.onNext runs first for every response, including those with a
                        // non-zero code.
                        super.onNext(baseResultBean);
                        if (baseResultBean.getCode() == 0) {
                            CmsResultBean resultBean = baseResultBean.getResult();
                            CmsPresenter.this.getView().getCmsPageDetailSucc(resultBean);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(CmsPresenter.this.getView().getContext(), msg);
                        }
                    }
                }));
    }
}
