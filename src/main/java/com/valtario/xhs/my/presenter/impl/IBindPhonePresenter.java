/*
 * Presenter contract for binding a phone number: fetching and solving a slider check, requesting a
 * check code, then binding with the phone, the code, a temporary token and a login type.
 */
package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.SliderVerifyResult;

public interface IBindPhonePresenter extends IBasePresenter {
    void sliderVerify(String bizType,String moveLength,String phone);
    void getCheckCode(String phone);
    void bindPhone(String phone,String checkCode,String temporaryToken,String loginType);
    /**
     * phone given here comes back in getSliderVerifySucc.
     */
    void getSliderVerify(String bizType,String phone);
    interface IView extends IBasePresenter.IView{
        /**
         * Reports the phone that sliderVerify was given.
         */
        void sliderVerifySucc(BaseResultBean result,String phone);
        void getCheckCodeSucc();
        /**
         * The bind reply arrives as the whole BaseResultBean with a String result, not unwrapped.
         */
        void bindPhoneSucc(BaseResultBean<String> result);
        void getSliderVerifySucc(SliderVerifyResult sliderVerifyResult,String phone);
    }
}
