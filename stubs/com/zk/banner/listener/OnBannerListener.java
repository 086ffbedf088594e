package com.zk.banner.listener;

/**
 * Stand-in for the banner library's page click listener (library not served by any reachable
 * registry), written from its callers in this app: called with the index of the tapped page.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
