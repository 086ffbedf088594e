/*
 * Feeds the purchase home page with three independent loads: the home data, the first page of
 * trial items and a page of goods. Each subscribes to a model Observable through
 * RxJavaHelper.io_main and keeps the subscription in the presenter's composite. When the response
 * code is 0, it passes the caller's loadState back with the result. Other codes toast the server
 * message, and stream errors toast a fixed text. Only choose checks the network, and only it tells
 * the view about being offline.
 */
package com.valtario.xhs.choose.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.choose.bean.ChooseResultBean;
import com.valtario.xhs.choose.bean.ChooseTryUseResultBean;
import com.valtario.xhs.choose.model.ChooseModel;
import com.valtario.xhs.choose.presenter.impl.IChoosePresenter;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;

import rx.Observer;

/**
 * 选购首页Presenter
 */
public class ChoosePresenter extends BasePresenter<IChoosePresenter.IView, ChooseModel> implements IChoosePresenter{

    public ChoosePresenter(IView iView) {
        super(iView);
    }

    @Override
    protected ChooseModel createModel() {
        // Built from the view's context, so the view must be attached when this runs.
        return new ChooseModel(getView().getContext());
    }

    @Override
    public void choose(final int loadState) {
        //判断网络是否连接
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            // Besides the toast, the view's onNetError receives the same loadState; neither of the
            // other two loads here has an offline branch.
            getView().onNetError(loadState);
            return;
        }
        getCompositeDisposable().add(mModel.choose()
                .compose(RxJavaHelper.<BaseResultBean<ChooseResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<ChooseResultBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error only toasts; unlike the offline case, onNetError is not
                        // called, so the view hears nothing back.
                        ToastUtil.showToast(getView().getContext(), "选购轮播请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ChooseResultBean> baseResultBean) {
                        if (baseResultBean.getCode() == 0) {
                            ChooseResultBean resultBean = baseResultBean.getResult();
                            getView().chooseSucc(loadState, resultBean);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void chooseTryUse(final int loadState) {
        // Always asks for page 1, order "1" and six items, passed as strings in the model's
        // pageNum, order, pageSize order, so this presenter never requests a later page.
        getCompositeDisposable().add(mModel.chooseTryUse("1", "1", "6")
                .compose(RxJavaHelper.<BaseResultBean<ChooseTryUseResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<ChooseTryUseResultBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "口碑试用请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ChooseTryUseResultBean> baseResultBean) {
                        if (baseResultBean.getCode() == 0) {
                            // Only getRecords() of the result reaches the view, not the result
                            // object itself.
                            ArrayList<ChooseTryUseResultBean.ChooseTryUseItem> resultBean = baseResultBean.getResult().getRecords();
                            getView().chooseTryUseSucc(loadState, resultBean);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void chooseGoodsList(final int loadState, int currentPage) {
        // An empty string is sent as the category id, and the int page is turned into text, so a
        // currentPage of 2 goes out as "2". The model adds the page size of ten.
        getCompositeDisposable().add(mModel.chooseGoodsList("", String.valueOf(currentPage))
                .compose(RxJavaHelper.<BaseResultBean<ChooseGoodsResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<ChooseGoodsResultBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "选购商品请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ChooseGoodsResultBean> baseResultBean) {
                        if (baseResultBean.getCode() == 0) {
                            ChooseGoodsResultBean resultBean = baseResultBean.getResult();
                            // The success callback here is the view's chooseGoodsList itself, not
                            // a name ending in Succ as in the other two loads.
                            getView().chooseGoodsList(loadState, resultBean);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }
}
