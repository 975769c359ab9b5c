/*
 * Builds the ongoing weather notification from current conditions, today's forecast and the
 * location. It picks Celsius or Fahrenheit values by the inherited unit setting and fills a custom
 * RemoteViews layout. It then finishes through the builder held by the base class, whose
 * constructor settings carry into the result.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import weatherforecast.pro.weather.radar.R;

/**
 * Normal weather update Notification
 */
public final class NormalWeatherNotification extends NotificationProvider
{
    public NormalWeatherNotification(@NotNull Context context, int id, @NotNull String notificationChannelID)
    {
        super(context, id, notificationChannelID);
    }

    @Override
    @NotNull
    public Notification provideNotification(@NotNull CurrentConditionBean currentConditionModel, @NotNull List<HourlyForecastBean> hourlyForecastModels, @NotNull DailyForecastsBean dailyForecastModel, @NotNull LocationBean locationModel)
    {
        int tempNow;
        int tempMax;
        int tempMin;
        Intrinsics.checkParameterIsNotNull(currentConditionModel, "currentConditionModel");
        Intrinsics.checkParameterIsNotNull(hourlyForecastModels, "hourlyForecastModels");
        Intrinsics.checkParameterIsNotNull(dailyForecastModel, "dailyForecastModel");
        Intrinsics.checkParameterIsNotNull(locationModel, "locationModel");
        // Today's values come from the first daily entry; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        DailyForecastItemBean dailyForecast = dailyForecastModel.getDailyForecasts().get(0);
        // A unit of 0 selects the Celsius fields and any other value the Fahrenheit ones, and the
        // same test repeats for max and min; Math.round turns, say, 21.6 into 22.
        if (getTempUnit() == 0) {
            tempNow = Math.round(currentConditionModel.getTempC());
        } else {
            tempNow = Math.round(currentConditionModel.getTempF());
        }
        if (getTempUnit() == 0) {
            tempMax = dailyForecast.getTempMaxC();
        } else {
            tempMax = dailyForecast.getTempMaxF();
        }
        if (getTempUnit() == 0) {
            tempMin = dailyForecast.getTempMinC();
        } else {
            tempMin = dailyForecast.getTempMinF();
        }
        RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.notification_weather_normal);
        // Max and min go to separate views so that side by side they read like "24°/15°".
        remoteViews.setTextViewText(R.id.tv_temp_max, tempMax + "°");
        remoteViews.setTextViewText(R.id.tv_temp_min, "/" + tempMin + "°");
        remoteViews.setTextViewText(R.id.tv_temp, tempNow + "°");
        remoteViews.setTextViewText(R.id.tv_weather_location, locationModel.getLocationName());
        // The icon depends on both the condition id and the day/night flag, so the same condition
        // can show different art by day and by night.
        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIcons.INSTANCE.getIconRes(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        remoteViews.setTextViewText(R.id.tv_weather_desc, currentConditionModel.getWeatherDesc());

        // The status bar icon follows the rounded current temperature. The builder is shared
        // across calls, so this call overwrites what a previous call set here while keeping the
        // constructor's settings.
        getBuilder().setSmallIcon(getTempIconUtils().getTempIcon(tempNow));
        getBuilder().setCustomContentView(remoteViews);
        getBuilder().setContent(remoteViews);
        Notification notification = getBuilder().build();
        // FLAG_NO_CLEAR is added after build so the notification survives the user clearing all
        // notifications.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        Intrinsics.checkExpressionValueIsNotNull(notification, "notification");
        return notification;
    }
}
