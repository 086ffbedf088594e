/*
 * Drives the search screen: it checks input, runs product search and recommendation requests
 * through SearchModel, and hands the results to the view. Each request is an Observable from the
 * model that goes through RxJavaHelper.io_main() and is subscribed with a NetDialogSubscriber. Its
 * Disposable is added to the composite disposable from BasePresenter. A response with code 0 goes
 * to the matching view callback. Any other code shows the server's message as a toast, and a
 * failed request shows a fixed toast.
 */
package com.valtario.xhs.find.presenter;

import android.text.TextUtils;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.find.bean.SearchResultBean;
import com.valtario.xhs.find.model.SearchModel;
import com.valtario.xhs.find.presenter.impl.ISearchPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

public class SearchPresenter extends BasePresenter<ISearchPresenter.IView, SearchModel> implements ISearchPresenter {

    public SearchPresenter(ISearchPresenter.IView iView) {
        super(iView);
    }

    @Override
    protected SearchModel createModel() {
        // The model is built from the view's context, so the view must be available when this
        // runs.
        return new SearchModel(getView().getContext());
    }

    @Override
    public void toSearch(final int loadState, String currentPage, String searchKey) {
        // The network check comes first, so an offline user sees the network toast even when the
        // key is empty. Neither early return calls the view.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        // TextUtils.isEmpty treats null and "" alike. A key made only of spaces still passes and
        // is sent.
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtil.showToast(getView().getContext(), "请输入关键字");
            return;
        }
        // Both checks have passed, so searchKey is non-empty here. currentPage is forwarded as is,
        // even if it is null or empty.
        getCompositeDisposable().add(mModel.toSearch(currentPage, searchKey)
                .compose(RxJavaHelper.<BaseResultBean<SearchResultBean>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<SearchResultBean>>(getView().getContext()) {

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the toast so the base subscriber's own error
                        // handling is not skipped.
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "搜索商品请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<SearchResultBean> baseResultBean) {
                        super.onNext(baseResultBean);
                        // Only code 0 counts as success. loadState is passed back unchanged, so
                        // toSearch(2, "3", "shoes") ends in searchSucc(2, result).
                        if (baseResultBean.getCode() == 0) {
                            SearchResultBean searchResultBean = baseResultBean.getResult();
                            getView().searchSucc(loadState, searchResultBean);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );
    }

    @Override
    public void searchRecommend(String currentPage) {
        // Unlike toSearch, this method checks neither the network nor its input. The first model
        // argument is always the literal "1", and the result reaches searchRecommendSucc without a
        // load state.
        getCompositeDisposable().add(mModel.searchRecommend("1", currentPage)
                .compose(RxJavaHelper.<BaseResultBean<ChooseGoodsResultBean>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<ChooseGoodsResultBean>>(getView().getContext()) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "搜索商品请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ChooseGoodsResultBean> baseResultBean) {
                        super.onNext(baseResultBean);
                        if (baseResultBean.getCode() == 0) {
                            ChooseGoodsResultBean result = baseResultBean.getResult();
                            getView().searchRecommendSucc(result);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                })
        );
    }
}
