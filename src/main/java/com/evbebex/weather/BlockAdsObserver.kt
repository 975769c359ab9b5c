/*
 * Forwards each VIP status change to both ad managers as their block-ads flag; App.onCreate
 * registers the one shared instance.
 */
package com.evbebex.weather

import androidx.lifecycle.Observer
import com.evbebex.ad.manager.MyToolsAd
import com.evbebex.weather.ads.AdController

internal class BlockAdsObserver private constructor() : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        AdController.setBlockAds(t)
        MyToolsAd.setBlockAds(t)
    }

    companion object {
        val instance = BlockAdsObserver()
    }

}
