/*
 * Treats a click as too fast if it comes within 500 ms of the last accepted click, across all
 * callers.
 */
package com.valtario.xhs.utils;

public class PreventFastClickUtil {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
