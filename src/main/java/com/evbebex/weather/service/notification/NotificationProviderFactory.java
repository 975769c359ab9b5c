/*
 * Chooses a notification style from a numeric id. 1 gives DailyNotification, 2
 * NotificationHourlyChartProvider, 3 ColorNotificationProvider, 4 HourlyNotification, and any
 * other id NormalWeatherNotification. The id and channel are also passed on to the chosen
 * provider's constructor.
 */
package com.evbebex.weather.service.notification;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NotificationProviderFactory {

    /**
     * Single shared instance; the private constructor below stops other instances being made.
     */
    public static final NotificationProviderFactory INSTANCE = new NotificationProviderFactory();

    private NotificationProviderFactory() {
    }

    @NotNull
    public final NotificationProvider createProvider(@NotNull Context context, int id, @NotNull String channelID) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(channelID, "channelID");
        return id != 1 ? id != 2 ? id != 3 ? id != 4 ? new NormalWeatherNotification(context, id, channelID) : new HourlyNotification(context, id, channelID) : new ColorNotificationProvider(context, id, channelID) : new NotificationHourlyChartProvider(context, id, channelID) : new DailyNotification(context, id, channelID);
    }
}
