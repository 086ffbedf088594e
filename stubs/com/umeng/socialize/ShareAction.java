package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

/**
 * Stand-in for the share SDK's ShareAction (a share and sign-in service not served by any reachable
 * registry), written from its callers in this app: it shares nothing and keeps the last card it was
 * asked to share (lastShared).
 */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMMin mMedia;
    private static UMMin sLastShared;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMMin media) {
        mMedia = media;
        return this;
    }

    public void share() {
        sLastShared = mMedia;
    }

    public static UMMin lastShared() {
        return sLastShared;
    }
}
