/*
 * Submits a map of user fields to update, and on success the view receives a parameter map back.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;

import java.util.Map;

public interface IUpdateUserNamePresenter extends IBasePresenter {

    interface IView extends IBasePresenter.IView{
        void updateUserInfoSucc(Map<String, String> param);

    }

    void updateUserInfo(Map<String, String> param);
}
