package com.zk.banner.listener;

/**
 * Stand-in for the banner library's video state listener (library not served by any reachable
 * registry): the app only names it as a parameter type of its image loader; the banner passes null.
 */
public interface OnVideoStateListener {
}
