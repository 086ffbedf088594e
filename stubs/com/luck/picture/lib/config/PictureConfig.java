package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureConfig (the one served build lacks a method the app calls and
 * needs artifacts that are not served), written from its callers in this app: the selection mode.
 */
public final class PictureConfig {
    public static final int MULTIPLE = 2;
}
