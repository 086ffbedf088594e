package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.TestTemplateResultBean;

import okhttp3.RequestBody;

public interface ISubmitTestPresenter extends IBasePresenter{
    void getTestTemplate(String goodsSkuId,String orderId);
    /**
     * templateId, pictureType and picPath come back unchanged in uploadPicSucc, so the view can
     * match the upload to its slot.
     */
    void uploadPic(String templateId,int pictureType,String picPath);
    void submitTest(String id,RequestBody body);
    interface IView extends IBasePresenter.IView{
        void getTestTemplateSucc(TestTemplateResultBean resultBean);
        void uploadPicSucc(String templateId, int pictureType, String picPath);
        void submitTestSucc(String id);
    }
}
