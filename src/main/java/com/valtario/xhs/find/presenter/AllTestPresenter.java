/*
 * Requests one page of all evaluations for a goods item through AllTestModel and runs it through
 * RxJavaHelper.io_main before subscribing. A reply counts as success only when its code is 0, and
 * then the result goes to the view along with the caller's loadState. Any other code shows the
 * server's msg as a toast, and a transport error shows a fixed toast.
 */
package com.valtario.xhs.find.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.find.bean.SingleAllTestResultBean;
import com.valtario.xhs.find.model.AllTestModel;
import com.valtario.xhs.find.presenter.impl.IAllTestPresenter;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

/**
 * Loads the full evaluation list for one goods item, page by page. Results reach the view only when
 * the server reports code 0.
 */
public class AllTestPresenter extends BasePresenter<IAllTestPresenter.IView, AllTestModel> implements IAllTestPresenter {

    public AllTestPresenter(IView view) {
        super(view);
    }

    @Override
    protected AllTestModel createModel() {
        // The model is built on the view's context, so the view must be attached when this runs.
        return new AllTestModel(getView().getContext());
    }

    @Override
    public void getSingleAllTest(final int loadState, String goodsId, String pageNo, String goodsType) {

        // loadState is never read here; it is final only so onNext can pass it back unchanged with
        // the result.
        getCompositeDisposable().add(mModel.getSingleAllTest(goodsId,pageNo,goodsType).compose(RxJavaHelper.<BaseResultBean<SingleAllTestResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<SingleAllTestResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(),"获取全部测评求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<SingleAllTestResultBean> bean) {
                        if (bean.getCode() ==0){
                            SingleAllTestResultBean result = bean.getResult();
                            getView().getSingleAllTestSucc(loadState,result);
                        }else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                })
        );

    }
}
