/*
 * Unwraps the payload of an alert Resource as a stateless map function shared through INSTANCE; a
 * null payload throws a Kotlin NullPointerException, so it must come after a filter that drops
 * empty resources.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.alerts.AlertBean;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class AlertExtractor implements Function<Resource<AlertBean>, AlertBean> {
    public static final AlertExtractor INSTANCE = new AlertExtractor();

    @NotNull
    public final AlertBean apply(@NotNull Resource<AlertBean> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        AlertBean data = it.getData();
        if(data == null) {
            Intrinsics.throwNpe();
        }

        return data;
    }
}
