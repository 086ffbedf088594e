/*
 * Presenter contract for editing addresses: area lookup by level and id, plus add, update and
 * delete, with a RequestBody carrying the add and update payloads.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.AreaItemBean;

import java.util.ArrayList;

import okhttp3.RequestBody;

public interface IAddAddressPresenter extends IBasePresenter{
    void getAreaData(int level,String id);
    void updateAddress(RequestBody body);
    void addAddress(RequestBody body);
    void deleteAddress(String id);

    interface IView extends IBasePresenter.IView{
        void getAreaDataSucc(int level,BaseResultBean<ArrayList<AreaItemBean>> resultBean);
        /**
         * One callback is shared by the edits, which are told apart by an int type.
         */
        void addressEditSucc(int type);
    }
}
