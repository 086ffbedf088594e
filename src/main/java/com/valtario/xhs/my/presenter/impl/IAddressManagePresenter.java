package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.AddressListResultBean;

public interface IAddressManagePresenter extends IBasePresenter {
    /**
     * loadType is an int but page and pageSize are Strings.
     */
    void getAddressList(int loadType,String page,String pageSize);
    interface IView extends IBasePresenter.IView{
        void getAddressListSucc(AddressListResultBean resultBean);
        /**
         * Reports the load type whose request failed.
         */
        void onNetError(int loadType);
    }
}
