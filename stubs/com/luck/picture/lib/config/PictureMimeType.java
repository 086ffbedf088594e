package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureMimeType (the one served build lacks a method the app calls
 * and needs artifacts that are not served), written from its callers in this app: the image kind.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
