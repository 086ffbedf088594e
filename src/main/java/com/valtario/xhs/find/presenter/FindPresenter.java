/*
 * Drives three server calls from FindModel: the ad list, the try-use goods list and a try-use
 * application for one SKU. Each call goes through RxJavaHelper.io_main, and its subscription is
 * added to the presenter's composite so it is tracked with the others. Replies are checked the
 * same way everywhere: code 0 forwards the result to the matching view callback, and any other
 * code toasts the server's msg. The two list loads run without a dialog and carry loadState back
 * to the view, while requestTryUse first checks the network and uses NetDialogSubscriber.
 */
package com.valtario.xhs.find.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.find.bean.FindAdListResultBean;
import com.valtario.xhs.find.bean.FindTryListResultBean;
import com.valtario.xhs.find.model.FindModel;
import com.valtario.xhs.find.presenter.impl.IFindPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

public class FindPresenter extends BasePresenter<IFindPresenter.IView, FindModel> implements IFindPresenter {
    public FindPresenter(IView view) {
        super(view);
    }

    @Override
    protected FindModel createModel() {
        // Builds FindModel on the view's context; the request methods below reach it as mModel.
        return new FindModel(getView().getContext());
    }

    @Override
    public void getFindAdList(final int loadState, String adPosition, String currentPage) {
        // loadState is only carried through to getFindAdListSucc, so the view can tell which kind
        // of load a page belongs to.
        getCompositeDisposable().add(mModel.getFindAdList(adPosition,currentPage).compose(RxJavaHelper.<BaseResultBean<FindAdListResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<FindAdListResultBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure only toasts; the view gets no callback in this case.
                        ToastUtil.showToast(getView().getContext(),"发现广告请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<FindAdListResultBean> bean) {
                        if (bean.getCode() == 0){
                            FindAdListResultBean result = bean.getResult();
                            getView().getFindAdListSucc(loadState,result);
                        }else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                })
        );
    }

    @Override
    public void getFindTryList(final int loadState, String recommend, String categoryId, String tryTime, String currentPage) {
        // As in getFindAdList, the page number is passed to the model last, after recommend and
        // the two filter values.
        getCompositeDisposable().add(mModel.getFindTryList(recommend, categoryId, tryTime, currentPage)
                .compose(RxJavaHelper.<BaseResultBean<FindTryListResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<FindTryListResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(),"发现商品请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<FindTryListResultBean> bean) {
                        // Only code 0 counts as success; the result is forwarded as it is, with no
                        // null check before getFindTryListSucc.
                        if (bean.getCode() == 0){
                            FindTryListResultBean result = bean.getResult();
                            getView().getFindTryListSucc(loadState,result);
                        }else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                }));
    }

    @Override
    public void requestTryUse(String skuId) {
        // Without a network the call stops here with a toast, before any request or subscriber is
        // created.
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(),"请检查网络连接");
            return;
        }
        getCompositeDisposable().add(mModel.requestTryUse(skuId)
                .compose(RxJavaHelper.<BaseResultBean<String>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<String>>(getView().getContext()){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(),"搜索商品请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<String> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0){
                            String result = bean.getResult();
                            getView().requestTryUseSucc(result);
                        }else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }

                    }
                }));
    }
}
