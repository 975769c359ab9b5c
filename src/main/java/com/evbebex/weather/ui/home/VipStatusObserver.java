/*
 * Copies each VIP flag that live data delivers into the shared Vip singleton. One static instance
 * is used because the observer holds no state.
 */
package com.evbebex.weather.ui.home;

import androidx.lifecycle.Observer;

import com.evbebex.weather.vip.Vip;

final class VipStatusObserver<T> implements Observer<Boolean> {
    public static final VipStatusObserver INSTANCE;

    @Override
    public final void onChanged(Boolean v) {
        Vip vip = Vip.INSTANCE;
        vip.setVip(v);
    }

    static {
        VipStatusObserver observer = new VipStatusObserver();
        INSTANCE = observer;
    }
}
