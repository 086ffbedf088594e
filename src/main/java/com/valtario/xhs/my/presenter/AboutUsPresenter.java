/*
 * Presenter that only builds an AboutUsModel from the view's Context; it adds no requests or
 * callbacks beyond what BasePresenter provides.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.model.AboutUsModel;

public class AboutUsPresenter extends BasePresenter<IBasePresenter.IView, AboutUsModel>{
    public AboutUsPresenter(IBasePresenter.IView view) {
        super(view);
    }


    @Override
    protected AboutUsModel createModel() {
        return new AboutUsModel(getView().getContext());
    }
}
