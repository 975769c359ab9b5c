/*
 * Pairs one location with one alert into a PeriodicTasksWork.DataHolder and serves as the zip
 * function for those two streams, shared through the stateless INSTANCE. Both arguments are
 * checked for null before the holder is built.
 */
package com.evbebex.weather.work;

import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class AlertHolderCombiner implements BiFunction<LocationBean, AlertBean, PeriodicTasksWork.DataHolder> {
    public static final AlertHolderCombiner INSTANCE = new AlertHolderCombiner();

    @Override
    @NotNull
    public final PeriodicTasksWork.DataHolder apply(@NotNull LocationBean location, @NotNull AlertBean alert) {
        Intrinsics.checkParameterIsNotNull(location, "t1");
        Intrinsics.checkParameterIsNotNull(alert, "t2");
        return new PeriodicTasksWork.DataHolder(alert, location);
    }
}
