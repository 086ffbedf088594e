package com.umeng.socialize;

/**
 * Stand-in for the share SDK's Config (a share and sign-in service not served by any reachable
 * registry), written from its callers in this app: with nothing shared, the preview switch does
 * nothing.
 */
public class Config {

    public static void setMiniPreView() {
    }
}
