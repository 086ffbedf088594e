/*
 * Presenter contract for logging in by phone with a check code, invite code and login type, or
 * through a platform named by SHARE_MEDIA, plus fetching and solving a slider check.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.SliderVerifyResult;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ILoginPresenter extends IBasePresenter{
    void login(String phone,String checkCode,String inviteCode,String loginType);
    void getCheckCode(String phone);
    void thirdLogin(SHARE_MEDIA share_media);
    /**
     * Takes the share_media, accessToken and openId that thirdLoginSucc delivers.
     */
    void loginApp(SHARE_MEDIA share_media,String accessToken,String openId);
    void getSliderVerify(String bizType,String phone);
    /**
     * sliderVerifySucc reports the phone passed here.
     */
    void sliderVerify(String bizType,String moveLength,String phone);

    interface IView extends IBasePresenter.IView{
        /**
         * Phone login reports the whole BaseResultBean, while loginAppSucc gets only a token
         * String.
         */
        void loginSuccess(BaseResultBean<String> result);
        void getCheckCodeSucc();
        void loginAppSucc(String token);
        void thirdLoginSucc(SHARE_MEDIA share_media,String accessToken,String openId);
        void sliderVerifySucc(BaseResultBean result,String phone);
        /**
         * getSliderVerifySucc also carries a phone next to the SliderVerifyResult.
         */
        void getSliderVerifySucc(SliderVerifyResult sliderVerifyResult,String phone);
    }
}
