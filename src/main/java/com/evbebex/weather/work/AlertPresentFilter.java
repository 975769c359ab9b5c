/*
 * Passes only alert Resources whose data is non-null, as a stateless predicate shared through
 * INSTANCE, so the map step after it can unwrap the payload without meeting null.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.alerts.AlertBean;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class AlertPresentFilter implements Predicate<Resource<AlertBean>> {
    public static final AlertPresentFilter INSTANCE = new AlertPresentFilter();

    @Override
    public final boolean test(@NotNull Resource<AlertBean> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getData() != null;
    }
}
