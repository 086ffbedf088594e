/*
 * Pages through the user's collected evaluations via CollectionTestModel and returns each page to
 * the view. The caller's loadMoreState is carried through the observer and given back with the
 * result. Code 0 counts as success; other codes toast the server's msg.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.CollectionTestResultBean;
import com.valtario.xhs.my.model.CollectionTestModel;
import com.valtario.xhs.my.presenter.impl.ICollectionTestPresenter;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

public class CollectionTestPresenter extends BasePresenter<ICollectionTestPresenter.IView, CollectionTestModel> implements ICollectionTestPresenter {

    public CollectionTestPresenter(ICollectionTestPresenter.IView view) {
        super(view);
    }

    @Override
    protected CollectionTestModel createModel() {
        return new CollectionTestModel(getView().getContext());
    }

    @Override
    public void getCollectionTest(int loadMoreState, int page) {
        // The page number is sent as text, so page 1 becomes "1". With no connectivity check or
        // dialog, failures arrive only through onError with a fixed toast.
        getCompositeDisposable().add(mModel.getCollectionTest(String.valueOf(page)).compose(RxJavaHelper.io_main())
                .subscribe(new Observer<BaseResultBean<CollectionTestResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "获取收藏测评请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<CollectionTestResultBean> bean) {
                        if (bean.getCode() == 0) {
                            CollectionTestResultBean result = bean.getResult();
                            // The value is the loadMoreState captured for this request, so
                            // overlapping requests each return their own state.
                            getView().getCollectionTestSucc(loadMoreState, result);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }
}
