package com.zk.banner.loader;

import android.content.Context;
import android.view.View;

import com.zk.banner.listener.OnVideoStateListener;

import java.io.Serializable;

/**
 * Stand-in for the banner library's page loader (library not served by any reachable registry),
 * written from its callers in this app: makes the view of a page and shows one image in it.
 */
public interface ViewLoaderInterface<T extends View> extends Serializable {
    T createView(Context context);

    void displayView(Context context, Object path, T view, OnVideoStateListener listener);
}
