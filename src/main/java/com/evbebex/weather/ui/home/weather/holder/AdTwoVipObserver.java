/*
 * Does for an AdTwoHolder what the observer of the first ad holder does: a true VIP value clears
 * the ly_ad_container card and hides the ad view.
 */
package com.evbebex.weather.ui.home.weather.holder;

import com.google.android.material.card.MaterialCardView;

final class AdTwoVipObserver<T> implements androidx.lifecycle.Observer<java.lang.Boolean> {
    final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    final com.evbebex.weather.ui.home.weather.holder.AdTwoHolder holder;
    
    AdTwoVipObserver(androidx.lifecycle.LifecycleOwner owner, com.evbebex.weather.ui.home.weather.holder.AdTwoHolder holder) {
        super();
        lifecycleOwner = owner;
        this.holder = holder;
    }
    
    @java.lang.Override()
    public final void onChanged(java.lang.Boolean it) {
        if (it) {
            try {
                ((MaterialCardView) holder.itemView.findViewById(com.evbebex.weather.R.id.ly_ad_container)).removeAllViews();
                AdTwoHolder.hideAd(holder);
            } catch (Exception e) {
                // ignored
            } catch (OutOfMemoryError e) {
                System.gc();
            }
        }
    }
}
