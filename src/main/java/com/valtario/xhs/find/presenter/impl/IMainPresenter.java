/*
 * Contract for the main screen: user info, a new-version check, and loading a bitmap for a version
 * bean. checkNewVersionSucc delivers the CheckNewVersionResultBean type that
 * getCheckNewVersionBitmap takes. getCheckNewVersionBitmapSucc passes that bean back together with
 * the loaded Bitmap.
 */
package com.valtario.xhs.find.presenter.impl;

import android.graphics.Bitmap;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.find.bean.CheckNewVersionResultBean;
import com.valtario.xhs.my.bean.UserInfoResultBean;

public interface IMainPresenter extends IBasePresenter {
    void getUserInfo();

    void checkNewVersion();

    /**
     * The same version bean returns with the bitmap in getCheckNewVersionBitmapSucc. imageUrl
     * has no counterpart in that callback.
     */
    void getCheckNewVersionBitmap(CheckNewVersionResultBean checkNewVersionResultBean, String imageUrl);

    interface IView extends IBasePresenter.IView {
        void getUserInfoSucc(UserInfoResultBean userInfoResultBean);

        void checkNewVersionSucc(CheckNewVersionResultBean checkNewVersionResultBean);

        void getCheckNewVersionBitmapSucc(CheckNewVersionResultBean checkNewVersionResultBean, Bitmap bitmap);
    }
}
