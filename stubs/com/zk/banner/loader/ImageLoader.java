package com.zk.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the banner library's image loader (library not served by any reachable registry),
 * written from its callers in this app: each page is a plain ImageView; subclasses load the image.
 */
public abstract class ImageLoader implements ViewLoaderInterface<ImageView> {

    @Override
    public ImageView createView(Context context) {
        return new ImageView(context);
    }
}
