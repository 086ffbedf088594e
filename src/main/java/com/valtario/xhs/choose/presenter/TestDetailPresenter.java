/*
 * Loads one test detail by any of three keys (a record id, an order id, or an order id plus a
 * goods SKU id) and toggles a collection or like state, sending each outcome to the view. For
 * every request the model builds an observable, which goes through RxJavaHelper.io_main() and is
 * then subscribed. The subscription is added to the composite held by BasePresenter. All three
 * loaders handle outcomes the same way: result code 0 goes to getTestDetailSucc, any other code
 * only toasts the server message, and a stream error calls getTestDetailFail.
 */
package com.valtario.xhs.choose.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.choose.bean.TestDetailResultBean;
import com.valtario.xhs.choose.model.TestDetailModel;
import com.valtario.xhs.choose.presenter.impl.ITestDetailPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

public class TestDetailPresenter extends BasePresenter<ITestDetailPresenter.IView, TestDetailModel> implements ITestDetailPresenter {

    public TestDetailPresenter(ITestDetailPresenter.IView view) {
        super(view);
    }

    @Override
    protected TestDetailModel createModel() {
        // The model is built from the view's context, so getView() must already return the
        // attached view when this runs.
        return new TestDetailModel(getView().getContext());
    }


    @Override
    public void getTestDetailByRecordId(String recordId) {
        // The subscription handle goes into the presenter's shared composite instead of being
        // dropped.
        getCompositeDisposable().add(
                mModel.getTestDetailByRecordId(recordId)
                        .compose(RxJavaHelper.io_main())
                        .subscribe(new Observer<BaseResultBean<TestDetailResultBean>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only stream errors reach getTestDetailFail. A reply with a
                                // non-zero code does not, so in that case the view gets neither
                                // callback.
                                getView().getTestDetailFail() ;
                            }

                            @Override
                            public void onNext(BaseResultBean<TestDetailResultBean> bean) {
                                // Only code 0 counts as success. For example, a reply with code 2
                                // (HttpConfig.TOKEN_OVERDUE_CODE) takes the else branch and only
                                // toasts its message.
                                if (bean.getCode() == 0) {
                                    TestDetailResultBean result = bean.getResult();
                                    // The result is passed on as received, with no null check.
                                    getView().getTestDetailSucc(result);
                                } else {
                                    String msg = bean.getMsg();
                                    ToastUtil.showToast(getView().getContext(),msg) ;
                                }
                            }
                        }));
    }

    @Override
    public void getTestDetailByOrderId(String orderId) {
        // Same outcome handling as getTestDetailByRecordId; only the model call differs.
        getCompositeDisposable().add(
                mModel.getTestDetailByOrderId(orderId)
                        .compose(RxJavaHelper.io_main())
                        .subscribe(new Observer<BaseResultBean<TestDetailResultBean>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                getView().getTestDetailFail() ;
                            }

                            @Override
                            public void onNext(BaseResultBean<TestDetailResultBean> bean) {
                                if (bean.getCode() == 0) {
                                    TestDetailResultBean result = bean.getResult();
                                    getView().getTestDetailSucc(result);
                                } else {
                                    String msg = bean.getMsg();
                                    ToastUtil.showToast(getView().getContext(),msg) ;
                                }
                            }
                        }));
    }

    @Override
    public void getTestDetailByGoodsSkuId(String orderId, String goodsSkuId) {
        // Same outcome handling as the other loaders, with both ids passed to the model in this
        // order.
        getCompositeDisposable().add(
                mModel.getTestDetailByGoodsSkuId(orderId,goodsSkuId)
                        .compose(RxJavaHelper.io_main())
                        .subscribe(new Observer<BaseResultBean<TestDetailResultBean>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                getView().getTestDetailFail() ;
                            }

                            @Override
                            public void onNext(BaseResultBean<TestDetailResultBean> bean) {
                                if (bean.getCode() == 0) {
                                    TestDetailResultBean result = bean.getResult();
                                    getView().getTestDetailSucc(result);
                                } else {
                                    String msg = bean.getMsg();
                                    ToastUtil.showToast(getView().getContext(),msg) ;
                                }
                            }
                        }));
    }

    @Override
    public void changeCollectionLikeState(String objId, String op, String type) {
        // With no connection the method toasts a prompt and returns before any request, and the
        // view gets no callback.
        if(!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(),"请检查网络连接") ;
            return;
        }
        // The subscriber is built with the view's context. It captures op and type so the success
        // path can hand them back.
        getCompositeDisposable().add(
                mModel.changeCollectionLikeState(objId,op,type)
                        .compose(RxJavaHelper.io_main())
                        .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()) {
                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs before the failure toast, so
                                // NetDialogSubscriber's own error handling is kept.
                                super.onError(e);
                                ToastUtil.showToast(getView().getContext(),"收藏点赞操作请求失败") ;
                            }
                            @Override
                            public void onNext(BaseResultBean bean) {
                                // super.onNext runs for every reply, before the code check.
                                super.onNext(bean);
                                if (bean.getCode() == 0) {
                                    // op and type come back unchanged, so the view knows which
                                    // state was switched.
                                    getView().changeCollectionLikeStateSucc(op,type);
                                } else {
                                    String msg = bean.getMsg();
                                    ToastUtil.showToast(getView().getContext(),msg) ;
                                }
                            }
                        })
        ) ;
    }
}
