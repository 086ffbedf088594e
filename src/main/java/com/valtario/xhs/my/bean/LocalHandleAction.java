/*
 * Exposes jsCallAndroid to page scripts in a WebView. Each call stores the action string and then
 * passes it, with the stored context, to OtherUtil.toPageByHref.
 */
package com.valtario.xhs.my.bean;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.valtario.xhs.utils.OtherUtil;

public class LocalHandleAction {
    private Context mContext;
    private String mAction;

    public LocalHandleAction(Context context) {
        mContext = context;
    }

    /**
     * The annotation is what makes this method reachable from JavaScript once the object is added
     * as an interface. Such calls arrive on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void jsCallAndroid(final String action){
        mAction=action;
        OtherUtil.toPageByHref(mContext,action);
    }

    /**
     * Returns the last action received, or null before any call.
     */
    public String getAction() {
        return mAction;
    }
}
