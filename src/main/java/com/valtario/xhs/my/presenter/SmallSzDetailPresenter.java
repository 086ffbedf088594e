/*
 * Loads one page of the score detail list through SmallSzDetailModel and gives the result bean to
 * the view together with the caller's loadState. There is no connectivity check, and a plain
 * Observer is used, so no NetDialogSubscriber handling runs and failures only show a toast.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.my.bean.SmallSzDetailResultBean;
import com.valtario.xhs.my.model.SmallSzDetailModel;
import com.valtario.xhs.my.presenter.impl.ISmallSzDetailPresenter;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.ToastUtil;

import rx.Observer;

/**
 * 积币明细Presenter
 */
public class SmallSzDetailPresenter extends BasePresenter<ISmallSzDetailPresenter.IView, SmallSzDetailModel> implements ISmallSzDetailPresenter {
// 构造
    public SmallSzDetailPresenter(ISmallSzDetailPresenter.IView view) {
        super(view);
    }
// 创建Model
    @Override
    protected SmallSzDetailModel createModel() {
        return new SmallSzDetailModel(getView().getContext());
    }
// 获取积币明细列表
    @Override
    public void getScoreDetailList(final int loadState, String pageNum) {
        // pageNum goes to the model as a string; loadState never reaches the model and is only
        // handed back to the view with the page.
        getCompositeDisposable().add(mModel.getScoreDetailList(pageNum).compose(RxJavaHelper.<BaseResultBean<SmallSzDetailResultBean>>io_main()).subscribe(new Observer<BaseResultBean<SmallSzDetailResultBean>>() {
            @Override
            public void onCompleted() {

            }

            // On error only a toast appears; getScoreDetailListSucc is not called.
            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(getView().getContext(), "获取收藏商品请求失败");
            }

            @Override
            public void onNext(BaseResultBean<SmallSzDetailResultBean> resultBean) {
                int code = resultBean.getCode();
                // Code 0 passes the result bean on unchecked, so a null result reaches the view as
                // null.
                if (code == 0) {
                    // 成功
                    SmallSzDetailResultBean smallSzDetailResultBeanPage = resultBean.getResult();
                    getView().getScoreDetailListSucc(loadState, smallSzDetailResultBeanPage);
                } else {
                    // 数据请求失败，给用户提醒
                    String msg = resultBean.getMsg();
                    ToastUtil.showToast(getView().getContext(), msg);
                }
            }
        }));
    }
}
