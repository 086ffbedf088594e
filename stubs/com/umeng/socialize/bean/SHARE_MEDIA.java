package com.umeng.socialize.bean;

/**
 * Stand-in for the share SDK's platform list (a share and sign-in service not served by any reachable
 * registry), written from its callers in this app: only WeChat.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
