/*
 * Presenter contract that declares nothing beyond IBasePresenter and has no view callbacks of its
 * own.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;

public interface ILogisticsDetailPresenter extends IBasePresenter {
}
