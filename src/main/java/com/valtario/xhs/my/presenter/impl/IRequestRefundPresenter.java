package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;

import okhttp3.RequestBody;

public interface IRequestRefundPresenter extends IBasePresenter {
    /**
     * position comes back in uploadPicSucc so the view knows which picture slot the upload fills.
     */
    void uploadPic(int position,String path);
    void requestRefund(String refundType, RequestBody body);
    interface IView extends IBasePresenter.IView{
        void uploadPicSucc(int position,String picUrl);
        void requestRefundSucc(String serviceType,String serviceOrdersId);
    }
}
