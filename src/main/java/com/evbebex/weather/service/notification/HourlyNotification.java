/*
 * Builds the ongoing weather notification whose expanded view shows a strip of upcoming hours. The
 * collapsed and expanded custom layouts both get the current temperature, today's max/min from the
 * first daily entry, location, condition text and icon. The code then walks the hourly list and
 * appends rows for selected positions to the expanded layout's container. It returns the built
 * notification flagged so that clearing all notifications does not remove it. getTempUnit value 0
 * selects Celsius and any other value selects Fahrenheit.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import weatherforecast.pro.weather.radar.R;

public final class HourlyNotification extends NotificationProvider {
    public HourlyNotification(@NonNull Context context, int id, @NonNull String notificationChannelID) {
        super(context, id, notificationChannelID);
    }

    @Override
    @NonNull
    public Notification provideNotification(
            @NonNull CurrentConditionBean currentConditionModel,
            @NonNull List<HourlyForecastBean> hourlyForecastModels,
            @NonNull DailyForecastsBean dailyForecastModel,
            @NonNull LocationBean locationModel) {
        // The day's max/min come from the first element of the daily list, today. An empty list
        // throws NoSuchElementException here.
        DailyForecastItemBean dailyForecast =
                CollectionsKt.first(dailyForecastModel.getDailyForecasts());
        // The first layout is the collapsed view and the second the expanded one, so each summary
        // field is set on both.
        RemoteViews notificationDefaultRemote =
                new RemoteViews(getPackageName(), R.layout.notification_black_weather);
        RemoteViews notificationBigRemote =
                new RemoteViews(getPackageName(), R.layout.notification_black_weather_big);
        getBuilder().setCustomContentView(notificationDefaultRemote);
        getBuilder().setCustomBigContentView(notificationBigRemote);
        int currentTemp;
        int maxTemp;
        int minTemp;
        // The current temperature is rounded with Math.round, which rounds halves up: 21.5 gives
        // 22 and -2.5 gives -2. The daily max/min are used as given.
        if (getTempUnit() == 0) {
            currentTemp = Math.round(currentConditionModel.getTempC());
            maxTemp = dailyForecast.getTempMaxC();
            minTemp = dailyForecast.getTempMinC();
        } else {
            currentTemp = Math.round(currentConditionModel.getTempF());
            maxTemp = dailyForecast.getTempMaxF();
            minTemp = dailyForecast.getTempMinF();
        }
        notificationDefaultRemote.setTextViewText(R.id.tv_temp,
                String.format(Locale.getDefault(), "%d°", currentTemp));
        notificationDefaultRemote.setTextViewText(R.id.tv_max_min_temp,
                String.format(Locale.getDefault(), "%d°/%d°", maxTemp, minTemp));
        notificationBigRemote.setTextViewText(R.id.tv_temp,
                String.format(Locale.getDefault(), "%d°", currentTemp));
        notificationBigRemote.setTextViewText(R.id.tv_max_min_temp,
                String.format(Locale.getDefault(), "%d°/%d°", maxTemp, minTemp));
        getBuilder().setContentTitle(
                String.format(Locale.getDefault(), "%d°", currentTemp));
        // The small status-bar icon is picked from the same rounded value shown in the title.
        getBuilder().setSmallIcon(getTempIconUtils().getTempIcon(currentTemp));
        notificationDefaultRemote.setTextViewText(R.id.tv_location,
                locationModel.getLocationName());
        notificationDefaultRemote.setTextViewText(R.id.tv_weather_text,
                currentConditionModel.getWeatherDesc());
        notificationBigRemote.setTextViewText(R.id.tv_location,
                locationModel.getLocationName());
        notificationBigRemote.setTextViewText(R.id.tv_weather_text,
                currentConditionModel.getWeatherDesc());
        // The icon comes from the API icon id and the current day/night state, while hourly rows
        // always request the day variant.
        notificationDefaultRemote.setImageViewResource(R.id.img_weather_icon,
                WeatherIcons.INSTANCE.getIconRes(currentConditionModel.getIconId(),
                        currentConditionModel.isDayTime()));
        notificationBigRemote.setImageViewResource(R.id.img_weather_icon,
                WeatherIcons.INSTANCE.getIconRes(currentConditionModel.getIconId(),
                        currentConditionModel.isDayTime()));
        // Clearing the container first leaves only the rows built in this call.
        notificationBigRemote.removeAllViews(R.id.notification_linear);
        // index counts every hourly element, shown or not, so it equals the element's position in
        // the list.
        int index = 0;
        // The loop visits the whole list, even past position 17, but builds rows only at positions
        // {0, 3, 6, 9, 12, 15}. A 24-entry list therefore gives six rows, and a 10-entry list
        // gives four (0, 3, 6, 9).
        for (HourlyForecastBean hourlyForecastItem : hourlyForecastModels) {
            // Only every third hour within the first 18 hours is shown
            if (CollectionsKt.contains(RangesKt.step(RangesKt.until(0, 18), 3), index)) {
                RemoteViews hourlyRemote =
                        new RemoteViews(getPackageName(),
                                R.layout.notification_black_hourly_item);
                // Kotlin's roundToInt sends halves toward positive infinity, so -2.5 gives -2 and
                // 21.5 gives 22. It throws on NaN.
                if (getTempUnit() == 0) {
                    hourlyRemote.setTextViewText(
                            R.id.tv_hourly_temp,
                            String.format(Locale.getDefault(),
                                    "%d°",
                                    MathKt.roundToInt(hourlyForecastItem.getTempC())));
                } else {
                    hourlyRemote.setTextViewText(
                            R.id.tv_hourly_temp,
                            String.format(Locale.getDefault(),
                                    "%d°",
                                    MathKt.roundToInt(hourlyForecastItem.getTempF())));
                }
                TimeZoneBean timeZoneBean = locationModel.getTimeZone();
                // The zone is resolved once per row and shared by the time and AM/PM texts, so
                // both use the same clock. A missing time zone bean passes null.
                TimeZone zone = timeZoneBean != null ? timeZoneBean.getTimeZone() : null;
                hourlyRemote.setTextViewText(R.id.tv_hourly_time,
                        DateFormatter.INSTANCE.getHourlyTime(
                                hourlyForecastItem.getEpochDateMillies(),
                                zone));
                // In 12-hour mode the AM/PM label is filled and shown. Otherwise it is set to
                // GONE, so the row reserves no space for it.
                if (DateFormatter.INSTANCE.is12HourFormat()) {
                    hourlyRemote.setTextViewText(R.id.tv_hourly_am,
                            DateFormatter.INSTANCE.getAmPm(
                                    hourlyForecastItem.getEpochDateMillies(),
                                    zone));
                    hourlyRemote.setViewVisibility(R.id.tv_hourly_am, View.VISIBLE);
                } else {
                    hourlyRemote.setViewVisibility(R.id.tv_hourly_am, View.GONE);
                }
                // The row is added before its icon and precipitation are set; those calls act on
                // the same row object that was attached.
                notificationBigRemote.addView(R.id.notification_linear,
                        hourlyRemote);
                hourlyRemote.setImageViewResource(R.id.img_hourly_icon,
                        WeatherIcons.INSTANCE.getIconRes(hourlyForecastItem.getWeatherIcon(),
                                true));
                // The probability is shown as a number with a percent sign, so 40 becomes "40%".
                hourlyRemote.setTextViewText(R.id.tv_precip,
                        String.valueOf(hourlyForecastItem.getPrecipitationProbability()) + "%");
            }
            index++;
        }
        Notification notification = getBuilder().build();
        // FLAG_NO_CLEAR keeps this notification when the user clears all notifications.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }
}
