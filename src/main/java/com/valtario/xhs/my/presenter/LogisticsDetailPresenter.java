/*
 * Supplies a LogisticsDetailModel built from the view's context; the class adds no request methods
 * of its own.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.model.LogisticsDetailModel;
import com.valtario.xhs.my.presenter.impl.ILogisticsDetailPresenter;

/*
 *  definition: 物流详情
 */

public class LogisticsDetailPresenter extends BasePresenter<IBasePresenter.IView, LogisticsDetailModel> implements ILogisticsDetailPresenter  {

    public LogisticsDetailPresenter(IBasePresenter.IView view) {
        super(view);
    }

    @Override
    protected LogisticsDetailModel createModel() {
        // The model is tied to the view's context, so the view must be able to give one.
        return new LogisticsDetailModel(getView().getContext());
    }
}
