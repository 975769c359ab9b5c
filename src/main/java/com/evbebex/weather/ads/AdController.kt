package com.evbebex.weather.ads

import android.content.Context
import com.evbebex.ad.manager.NativeAdManager
import weatherforecast.pro.weather.radar.R

/**
 * Decides when the app shows a full-screen ad from the maker's ad library: when a screen closes,
 * never while ads are blocked (VIP), and in the first hours after install only when forced.
 */
object AdController {
    private var context: Context? = null
    private var blockAds = false
    private var recentlyLaunched = false
    private var resumed = false

    fun init(context: Context, noAd: Boolean, preload: Boolean) {
        this.context = context.applicationContext
        blockAds = noAd
        if (preload) {
            initAd()
        }
    }

    fun setBlockAds(block: Boolean) {
        blockAds = block
    }

    fun setRecentlyLaunched(recently: Boolean) {
        recentlyLaunched = recently
    }

    /** Asks the ad library to load the ad of the screen-closed slot. */
    fun initAd() {
        val context = context ?: return
        if (blockAds) return
        manager(context).preloadAd()
    }

    fun resume() {
        resumed = true
    }

    fun release() {
        resumed = false
    }

    fun onScreenClosed(slot: String? = null, force: Boolean = false): Boolean = show(slot, force)

    /** True when an ad of the slot (the screen-closed slot by default) is ready to show. */
    fun show(slot: String? = null, force: Boolean = false): Boolean {
        val context = context ?: return false
        if (blockAds || !resumed || (recentlyLaunched && !force)) return false
        val manager = if (slot == null) manager(context) else NativeAdManager.getManager(slot)
        return manager?.hasLoadedAd() == true
    }

    private fun manager(context: Context) = NativeAdManager.getInstance(
        context.getString(R.string.slot_app_finish),
        context.getString(R.string.admob_app_finish),
        context.getString(R.string.fb_app_finish)
    )
}
