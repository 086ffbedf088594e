package com.umeng.socialize.media;

/**
 * Stand-in for the share SDK's UMMin, a mini program card (a share and sign-in service not served by
 * any reachable registry), written from its callers in this app: its values are kept only.
 */
public class UMMin {
    private final String mWebUrl;
    private UMImage mThumb;
    private String mTitle;
    private String mDescription;
    private String mPath;
    private String mUserName;

    public UMMin(String webUrl) {
        mWebUrl = webUrl;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getPath() {
        return mPath;
    }

    public String getTitle() {
        return mTitle;
    }
}
