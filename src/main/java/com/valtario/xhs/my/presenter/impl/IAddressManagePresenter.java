package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.AddressListResultBean;

public interface IAddressManagePresenter extends IBasePresenter {
    /**
     * page is an int but pageSize is a String.
     */
    void getAddressList(int page,String pageSize,String token);
    interface IView extends IBasePresenter.IView{
        void getAddressListSucc(AddressListResultBean resultBean);
        /**
         * Reports the page whose request failed.
         */
        void onNetError(int page);
    }
}
