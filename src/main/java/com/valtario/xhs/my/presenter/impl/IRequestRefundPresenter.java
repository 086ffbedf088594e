package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;

import okhttp3.RequestBody;

public interface IRequestRefundPresenter extends IBasePresenter {
    /**
     * type comes back in uploadPicSucc so the view knows which picture slot the upload fills.
     */
    void uploadPic(int type,String path);
    void requestRefund(String id, RequestBody body);
    interface IView extends IBasePresenter.IView{
        void uploadPicSucc(int type,String resultBean);
        void requestRefundSucc(String id,String state);
    }
}
