/*
 * Loads one page of a brand's goods for the view. When offline, the request is refused with a
 * toast. Otherwise the subscription is added to the presenter's composite, and the response is
 * routed by its code: 0 hands the result and the caller's loadState back to the view, and any
 * other code shows the server message. A stream error only shows a fixed toast.
 */
package com.valtario.xhs.choose.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.choose.model.BrandGoodsClassifyModel;
import com.valtario.xhs.choose.presenter.impl.IBrandGoodsClassifyPresenter;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

/**
 * 品牌商品分类Presenter
 */
public class BrandGoodsClassifyPresenter extends BasePresenter<IBrandGoodsClassifyPresenter.IView, BrandGoodsClassifyModel> implements IBrandGoodsClassifyPresenter{

    public BrandGoodsClassifyPresenter(IBrandGoodsClassifyPresenter.IView iView) {
        super(iView);
    }

    @Override
    protected BrandGoodsClassifyModel createModel() {
        // The model takes the view's context, so getView() must return a live view when this runs.
        return new BrandGoodsClassifyModel(getView().getContext());
    }

    /**
     * loadState is final so the anonymous observer can capture it; it is not read here, only
     * passed back to the view on success.
     */
    @Override
    public void getBrandGoodsList(final int loadState, String brandId, String categoryId, String currentPage) {
        //判断网络是否连接
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            // Returning here means the view gets no callback at all, so any loading state it set
            // stays as it is.
            return;
        }
        getCompositeDisposable().add(mModel.getBrandGoodsList(brandId, categoryId, currentPage)
                .compose(RxJavaHelper.<BaseResultBean<ChooseGoodsResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<ChooseGoodsResultBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "品牌商品列表请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ChooseGoodsResultBean> baseResultBean) {
                        if (baseResultBean.getCode() == 0) {
                            ChooseGoodsResultBean resultBean = baseResultBean.getResult();
                            getView().getBrandGoodsListSucc(loadState, resultBean);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }
}
