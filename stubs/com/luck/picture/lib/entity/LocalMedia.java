package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's LocalMedia (the one served build lacks a method the app calls and
 * needs artifacts that are not served), written from its callers in this app: one picked file.
 */
public class LocalMedia {
    private final String mPath;

    public LocalMedia(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
