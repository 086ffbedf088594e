package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.my.bean.SliderVerifyResult;

public interface IBindPhonePresenter extends IBasePresenter {
    void sliderVerify(String checkCode,String channelId,String sign);
    void getCheckCode(String phone);
    void bindPhone(String phone,String checkCode,String openId,String loginType);
    /**
     * loginType given here comes back in getSliderVerifySucc.
     */
    void getSliderVerify(String loginName,String loginType);
    interface IView extends IBasePresenter.IView{
        /**
         * sliderVerify takes no loginType, yet this callback reports one, so the implementation
         * has to supply it from elsewhere.
         */
        void sliderVerifySucc(BaseResultBean result,String loginType);
        void getCheckCodeSucc();
        void bindPhoneSucc(BaseResultBean<String> result);
        void getSliderVerifySucc(SliderVerifyResult sliderVerifyResult,String loginType);
    }
}
