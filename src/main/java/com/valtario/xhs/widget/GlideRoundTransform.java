/*
 * Glide bitmap transformation that first scales to the target size and then rounds the corners.
 * ID, radius and scale type together form its identity: updateDiskCacheKey, equals and hashCode
 * all use them. So two transforms with the same radius and scale type share cached results.
 */
package com.valtario.xhs.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.valtario.xhs.utils.OtherUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆角变换：先按scaleType(CENTER_CROP或FIT_CENTER)缩放，再切radius(dp)的圆角
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.valtario.xhs.widget.GlideRoundTransform";

    private int mRadius;
    private ImageView.ScaleType mScaleType;

    public GlideRoundTransform(int radius, ImageView.ScaleType scaleType) {
        mRadius = radius;
        mScaleType = scaleType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Any scale type other than CENTER_CROP falls back to fitCenter; FIT_XY, for example, is
        // drawn fit-center.
        Bitmap bitmap = mScaleType == ImageView.ScaleType.CENTER_CROP
                ? TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
                : TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        // The radius is in dp and becomes pixels through dip2px; a radius of 0 or less skips
        // rounding and returns the scaled bitmap.
        return mRadius > 0 ? TransformationUtils.roundedCorners(pool, bitmap, OtherUtil.dip2px(mRadius)) : bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must cover every field that changes the output, or images with a different radius or
        // scale type would share one disk-cache entry.
        messageDigest.update((ID + mRadius + mScaleType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundTransform) {
            GlideRoundTransform other = (GlideRoundTransform) o;
            return mRadius == other.mRadius && mScaleType == other.mScaleType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (ID + mRadius + mScaleType).hashCode();
    }
}
