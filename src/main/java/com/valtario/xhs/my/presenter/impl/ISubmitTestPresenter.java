package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.TestTemplateResultBean;

import okhttp3.RequestBody;

public interface ISubmitTestPresenter extends IBasePresenter{
    void getTestTemplate(String goodsSkuId,String orderId);
    /**
     * flag and position come back unchanged in uploadPicSucc, with the picture's URL, so the view
     * can match the upload to its slot.
     */
    void uploadPic(String flag,int position,String picPath);
    void submitTest(String flag,RequestBody body);
    interface IView extends IBasePresenter.IView{
        void getTestTemplateSucc(TestTemplateResultBean resultBean);
        void uploadPicSucc(String flag, int position, String picUrl);
        void submitTestSucc(String flag);
    }
}
