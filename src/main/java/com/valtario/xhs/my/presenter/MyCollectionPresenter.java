/*
 * Only gives BasePresenter a MyCollectionModel built from the view's context; it implements no
 * presenter interface and sends no requests.
 */
package com.valtario.xhs.my.presenter;

import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.model.MyCollectionModel;

/**
 * 描述: 我的-我的收藏 业务逻辑
 */
public class MyCollectionPresenter extends BasePresenter<IBasePresenter.IView, MyCollectionModel>  {
    public MyCollectionPresenter(IBasePresenter.IView view) {
        super(view);
    }

    @Override
    protected MyCollectionModel createModel() {
        return new MyCollectionModel(getView().getContext());
    }
}
