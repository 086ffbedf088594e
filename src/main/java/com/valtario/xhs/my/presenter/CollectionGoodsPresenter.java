/*
 * Pages through the user's collected goods via CollectionGoodsModel and returns each page to the
 * view. The caller's loadMoreState travels with the request and comes back with the result, so the
 * presenter itself stores nothing. Code 0 counts as success; other codes toast the server's msg.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.CollectionGoodsResultBean;
import com.valtario.xhs.my.model.CollectionGoodsModel;
import com.valtario.xhs.my.presenter.impl.ICollectionGoodsPresenter;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

public class CollectionGoodsPresenter extends BasePresenter<ICollectionGoodsPresenter.IView, CollectionGoodsModel> implements ICollectionGoodsPresenter {

    public CollectionGoodsPresenter(ICollectionGoodsPresenter.IView view) {
        super(view);
    }

    @Override
    protected CollectionGoodsModel createModel() {
        return new CollectionGoodsModel(getView().getContext());
    }

    @Override
    public void getCollectionGoods(int loadMoreState, int page) {
        // The page number is sent as text, so page 4 becomes "4". There is no connectivity check
        // and no dialog subscriber; failures appear only through onError.
        getCompositeDisposable().add(mModel.getCollectionGoods(String.valueOf(page)).compose(RxJavaHelper.io_main())
                .subscribe(new Observer<BaseResultBean<CollectionGoodsResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "获取收藏商品请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<CollectionGoodsResultBean> bean) {
                        if (bean.getCode() == 0) {
                            CollectionGoodsResultBean result = bean.getResult();
                            // loadMoreState is the value captured when the request was made, so
                            // each response is tagged with the state of its own call.
                            getView().getCollectionGoodsSucc(loadMoreState, result);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }
}
