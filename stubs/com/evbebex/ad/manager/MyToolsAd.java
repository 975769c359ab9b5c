// Stand-in for the maker's ad library (not available): its entry point. There is no ad network
// here, so it only keeps whether ads are blocked.
package com.evbebex.ad.manager;

public final class MyToolsAd {
    private static boolean blockAds;

    private MyToolsAd() {
    }

    public static void init(Configuration config) {
        blockAds = config.noAd;
    }

    public static void setBlockAds(boolean block) {
        blockAds = block;
    }
}
