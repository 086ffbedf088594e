/*
 * Serves a category screen: it loads the category's details, pages through its goods, and reports
 * the start and finish of a browse task. Each method subscribes to a GoodsClassifyModel Observable
 * through RxJavaHelper.io_main and adds the subscription to the presenter's composite. A response
 * code of 0 sends the result to a view callback. Other codes toast the server message, and stream
 * errors toast a fixed text. The two loads check the network first and return after a toast when
 * offline; the browse reports do not.
 */
package com.valtario.xhs.choose.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.choose.bean.ClassifyDetailResultBean;
import com.valtario.xhs.choose.model.GoodsClassifyModel;
import com.valtario.xhs.choose.presenter.impl.IGoodsClassifyPresenter;
import com.valtario.xhs.find.bean.SearchResultBean;
import com.valtario.xhs.my.bean.BrowseFinishResultBean;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

/**
 * 类目商品Presenter
 */
public class GoodsClassifyPresenter extends BasePresenter<IGoodsClassifyPresenter.IView, GoodsClassifyModel> implements IGoodsClassifyPresenter{

    public GoodsClassifyPresenter(IView iView) {
        super(iView);
    }

    @Override
    protected GoodsClassifyModel createModel() {
        // Built from the view's context, so getView() has to return a view at the time the model
        // is made.
        return new GoodsClassifyModel(getView().getContext());
    }

    @Override
    public void getClassifyDetail(String classifyId) {
        //判断网络是否连接
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            // No view callback follows an offline return, so the view is left without a detail
            // result.
            return;
        }
        getCompositeDisposable().add(mModel.getClassifyDetail(classifyId)
                .compose(RxJavaHelper.<BaseResultBean<ClassifyDetailResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<ClassifyDetailResultBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "类目详情请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ClassifyDetailResultBean> baseResultBean) {
                        if (baseResultBean.getCode() == 0) {
                            ClassifyDetailResultBean resultBean = baseResultBean.getResult();
                            // The success callback is getClassifyDetail, named like this method
                            // rather than with a Succ suffix.
                            getView().getClassifyDetail(resultBean);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    /**
     * loadState is final so the anonymous observer can capture it; it is passed back unchanged
     * with each successful page.
     */
    @Override
    public void getGoodsByClassify(final int loadState, String classifyId, String currentPage) {
        //判断网络是否连接
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络链接");
            return;
        }
        // currentPage stays a String from caller to API, and the model adds the fixed page size of
        // ten.
        getCompositeDisposable().add(mModel.getGoodsByClassify(classifyId, currentPage)
                .compose(RxJavaHelper.<BaseResultBean<SearchResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<SearchResultBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(), "类目商品列表请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<SearchResultBean> baseResultBean) {
                        if (baseResultBean.getCode() == 0) {
                            // The goods page arrives typed as SearchResultBean, not a
                            // category-specific bean, and goes to the view together with
                            // loadState.
                            SearchResultBean resultBean = baseResultBean.getResult();
                            getView().getGoodsByClassifySucc(loadState, resultBean);
                        } else {
                            String msg = baseResultBean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }

    @Override
    public void browseStart(String taskType, String url) {
        // No network check here; the request is made regardless, and any stream error ends in the
        // fixed toast.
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
                            // The whole response goes to the view, since this Observable is not
                            // typed with a result class.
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

        // The finish report reads a typed BrowseFinishResultBean and passes only its result on,
        // unlike browseStart, which passes the whole response.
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
