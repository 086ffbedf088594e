/*
 * Declares no members of its own; it only inherits IBasePresenter's contract.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;

public interface ITryUseOrderAllPresenter extends IBasePresenter {

}
