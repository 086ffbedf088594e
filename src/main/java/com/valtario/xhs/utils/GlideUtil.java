/*
 * Loads images into ImageViews through Glide and also serves as the banner widget's image loader.
 * Every method uses a gray placeholder, no crossfade and full disk caching, and differs only in
 * its transform: rounded corners with centre-crop or fit-centre scaling, or a circle crop. Only
 * displayView can keep a GIF animated; the other methods always decode to a still bitmap.
 */
package com.valtario.xhs.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valtario.xhs.R;
import com.valtario.xhs.widget.GlideRoundTransform;
import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.ImageLoader;

public class GlideUtil extends ImageLoader {
    @Override
    public void displayView(Context mContext, Object path, ImageView imageView, OnVideoStateListener stateListener) {
        displayView(mContext, path, imageView);
    }

    public static void displayView(Context mContext, Object path, ImageView imageView) {
        // Same options as displayFitCenterRoundImage called with radius 4.
        GlideRoundTransform roundTransform = new GlideRoundTransform(4, ImageView.ScaleType.FIT_CENTER);
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk, so
        // another transform of the same path can skip refetching.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.gray_f6_fillet)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(roundTransform);
        if (path instanceof String) {
            // The check is case-sensitive on the string's ending: "a.GIF" or a GIF URL with a
            // query string goes to the bitmap branch and shows one frame.
            if (((String) path).endsWith("gif")) {
                Glide.with(mContext)
                        .asGif()
                        .load(path)
                        .apply(mRequestOptions)
                        .into(imageView);
            } else {
                Glide.with(mContext)
                        .asBitmap()
                        .load(path)
                        .apply(mRequestOptions)
                        .into(imageView);
            }
        } else {
            // Non-string sources such as resource ids, files or URIs always load as bitmaps.
            Glide.with(mContext)
                    .asBitmap()
                    .load(path)
                    .apply(mRequestOptions)
                    .into(imageView);
        }

    }

    /**
     * Passes radius and CENTER_CROP to GlideRoundTransform, the same pipeline displayView uses
     * with FIT_CENTER.
     */
    public static void displayCenterCropRoundImage(Context mContext, Object path, int radius, ImageView imageView) {
        GlideRoundTransform roundTransform = new GlideRoundTransform(radius, ImageView.ScaleType.CENTER_CROP);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.gray_f6_fillet)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(roundTransform);

        Glide.with(mContext)
                .asBitmap()
                .load(path)
                .apply(mRequestOptions)
                .into(imageView);
    }

    public static void displayFitCenterRoundImage(Context mContext, Object path, int radius, ImageView imageView) {
        GlideRoundTransform roundTransform = new GlideRoundTransform(radius, ImageView.ScaleType.FIT_CENTER);
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.gray_f6_fillet)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(roundTransform);
        Glide.with(mContext)
                .asBitmap()
                .load(path)
                .apply(mRequestOptions)
                .into(imageView);
    }

    public static void displayCenterCropCircleImage(Context mContext, Object path, ImageView imageView) {

        // circleCropTransform centre-crops the image to a square and clips it to a circle, using
        // the circle placeholder.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.gray_f6_circle)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .asBitmap()
                .load(path)
                .apply(mRequestOptions)
                .into(imageView);
    }

    public static void displayFitCenterCircleImage(Context mContext, Object path, ImageView imageView) {

        // Builds exactly the same request as displayCenterCropCircleImage, circle crop included.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.gray_f6_circle)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .asBitmap()
                .load(path)
                .apply(mRequestOptions)
                .into(imageView);
    }
}
