/*
 * Fetches a page of recommended goods through CancelBuyOrderModel and passes it to the view. A
 * NetDialogSubscriber wraps the request, and its base handling runs before this presenter's own.
 * Code 0 delivers the ChooseGoodsResultBean, while any other code toasts the server's msg.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.my.model.CancelBuyOrderModel;
import com.valtario.xhs.my.presenter.impl.ICancelBuyOrderPresenter;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.ToastUtil;

//取消订单
public class CancelResultPresenter extends BasePresenter<ICancelBuyOrderPresenter.IView, CancelBuyOrderModel> implements ICancelBuyOrderPresenter {

    public CancelResultPresenter(ICancelBuyOrderPresenter.IView view) {
        super(view);
    }

    @Override
    protected CancelBuyOrderModel createModel() {
        return new CancelBuyOrderModel(getView().getContext());
    }

    /**
     * Always sends attributes "1" with the given page. The only caller asks for page "1", so only
     * the first page of recommendations is ever loaded.
     */
    @Override
    public void getBuyGoodsRecommendlist(String page) {
        // page goes through unchanged as the second model argument, so a call with "3" reaches the
        // model as ("1", "3"). No connectivity check runs before subscribing.
        getCompositeDisposable().add(mModel.getBuyGoodsRecommendlist("1",page).compose(RxJavaHelper.io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<ChooseGoodsResultBean>>(getView().getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber handles the failure
                        // before the fixed toast appears.
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(), "获取商品推荐失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ChooseGoodsResultBean> bean) {
                        // super.onNext runs before the code check, so the base subscriber sees
                        // every response, whether it succeeded or failed.
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            ChooseGoodsResultBean result = bean.getResult();
                            getView().getBuyGoodsRecommendlistSuccess(result);
                        } else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(), msg);
                        }
                    }
                }));
    }
}
