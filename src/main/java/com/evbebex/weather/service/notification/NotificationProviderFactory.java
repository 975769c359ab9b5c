package com.evbebex.weather.service.notification;

import android.content.Context;

import j.o2.t.i0;

public final class NotificationProviderFactory {

    public static final NotificationProviderFactory INSTANCE = new NotificationProviderFactory();

    private NotificationProviderFactory() {
    }

    @n.b.a.d_2
    public final NotificationProvider createProvider(@n.b.a.d_2 Context context, int id, @n.b.a.d_2 String channelID) {
        i0.f(context, "context");
        i0.f(channelID, "channelID");
        // Id 1 gives the daily layout, 2 the hourly chart, 3 the color layout and 4 the hourly
        // layout. Every other id falls back to the normal notification.
        return id != 1 ? id != 2 ? id != 3 ? id != 4 ? new NormalWeatherNotification(context, id, channelID) : new HourlyNotification(context, id, channelID) : new ColorNotificationProvider(context, id, channelID) : new NotificationHourlyChartProvider(context, id, channelID) : new DailyNotification(context, id, channelID);
    }
}
