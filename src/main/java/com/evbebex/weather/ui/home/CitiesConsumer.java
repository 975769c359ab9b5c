/*
 * Stores each city list emitted by a reactive stream in the shared ApiCache. One static instance
 * is passed to subscribe calls, since it holds no state.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.ApiCache;
import com.evbebex.weatherapi.locations.CityBean;

import io.reactivex.functions.Consumer;

import java.util.List;

final class CitiesConsumer<T> implements Consumer {
    public static final com.evbebex.weather.ui.home.CitiesConsumer INSTANCE;

    public final void accept(List<CityBean> v) {
        ApiCache.INSTANCE.setCities(v);
    }

    @Override
    public void accept(Object value) {
        // The untyped interface method casts the value to a list and forwards it to the typed
        // overload.
        accept((List) value);
    }

    static {
        com.evbebex.weather.ui.home.CitiesConsumer<?> consumer = new com.evbebex.weather.ui.home.CitiesConsumer<>();
        INSTANCE = consumer;
    }
}
