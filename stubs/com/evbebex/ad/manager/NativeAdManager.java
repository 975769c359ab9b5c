// Stand-in for the maker's ad library (not available): one native-ad slot each. There is no ad
// network here, so a preload loads nothing and no slot ever holds a loaded ad.
package com.evbebex.ad.manager;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdManager {
    private static final Map<String, NativeAdManager> MANAGERS = new HashMap<>();

    private NativeAdManager() {
    }

    /** The manager of a slot, made the first time the slot is named. */
    public static synchronized NativeAdManager getInstance(String slot, String admobId, String facebookId) {
        NativeAdManager manager = MANAGERS.get(slot);
        if (manager == null) {
            manager = new NativeAdManager();
            MANAGERS.put(slot, manager);
        }
        return manager;
    }

    /** The manager of a slot already named, or null. */
    public static synchronized NativeAdManager getManager(String slot) {
        return MANAGERS.get(slot);
    }

    public static synchronized void destoryAll() {
        MANAGERS.clear();
    }

    /** Asks the ad networks for an ad: there are none here. */
    public void preloadAd() {
    }

    public boolean hasLoadedAd() {
        return false;
    }
}
