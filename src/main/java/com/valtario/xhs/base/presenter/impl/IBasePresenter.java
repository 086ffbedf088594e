/*
 * Declares the contract a presenter's view must meet: supplying a Context.
 */
package com.valtario.xhs.base.presenter.impl;

import android.content.Context;

public interface IBasePresenter {

    /**
     * 公共异步回调
     */
    interface IView {
        Context getContext();
    }

}
