/*
 * Presenter contract for settings: picture upload from a File, user-info updates from a map,
 * logout, and binding or unbinding third-party accounts. thirdLoginSucc delivers an access token
 * and open id in the same shape that bindThird takes, and the bind and unbind callbacks report a
 * type String.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Map;

public interface ISetPresenter extends IBasePresenter{
    void uploadPic(File file);
    void updateUserInfo(Map<String,String> map);
    void loginOut();
    void thirdLogin(SHARE_MEDIA share_media);
    void bindThird(String thirdType,String accessToken,String openId,String token);
    void unBindThird(String type);

    interface IView extends IBasePresenter.IView{
        void uploadPicSucc(String imgUrl);
        void updateUserInfoSucc(Map<String,String> map);
        void loginOutSucc();
        void thirdLoginSucc(SHARE_MEDIA share_media,String accessToken,String openId);
        void bindThirdSucc(String type);
        void unBindThirdSucc(String type);
    }
}
