/*
 * Builds the ongoing weather notification whose expanded view lists the coming days. It fills a
 * collapsed and an expanded custom layout with the current temperature, today's max/min, location,
 * condition text and icon. It then appends one row per later day to the expanded layout's
 * container. The returned notification is flagged so that clearing all notifications leaves it in
 * place. getTempUnit value 0 selects Celsius fields and any other value selects Fahrenheit.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.content.Context;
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

import java.util.List;
import java.util.Locale;

import weatherforecast.pro.weather.radar.R;

public final class DailyNotification extends NotificationProvider {
    public DailyNotification(@NonNull Context context, int id, @NonNull String notificationChannelID) {
        super(context, id, notificationChannelID);
    }

    @Override
    @NonNull
    public Notification provideNotification(
            @NonNull CurrentConditionBean currentConditionModel,
            @NonNull List<HourlyForecastBean> hourlyForecastModels,
            @NonNull DailyForecastsBean dailyForecastModel,
            @NonNull LocationBean locationModel) {
        // The top row's max/min use the first daily entry, today. An empty list throws
        // NoSuchElementException.
        DailyForecastItemBean dailyForecast =
                CollectionsKt.first(dailyForecastModel.getDailyForecasts());
        // The first layout is shown collapsed and the second when the user expands the
        // notification, so each summary value below is written to both.
        RemoteViews notificationDefaultRemote =
                new RemoteViews(getPackageName(), R.layout.notification_black_weather);
        RemoteViews notificationBigRemote =
                new RemoteViews(getPackageName(), R.layout.notification_black_weather_big);
        getBuilder().setCustomContentView(notificationDefaultRemote);
        getBuilder().setCustomBigContentView(notificationBigRemote);
        int currentTemp;
        int maxTemp;
        int minTemp;
        // The current reading is a fractional value rounded with Math.round, which rounds halves
        // up: 21.5 gives 22 and -2.5 gives -2. The daily max/min are already whole numbers.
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
        // The title and the small icon both use the rounded current temperature, so the title
        // reads, for example, "22°" for a 21.5 reading.
        getBuilder().setContentTitle(
                String.format(Locale.getDefault(), "%d°", currentTemp));
        getBuilder().setSmallIcon(getTempIconUtils().getTempIcon(currentTemp));
        notificationDefaultRemote.setTextViewText(R.id.tv_location,
                locationModel.getLocationName());
        notificationDefaultRemote.setTextViewText(R.id.tv_weather_text,
                currentConditionModel.getWeatherDesc());
        notificationBigRemote.setTextViewText(R.id.tv_location,
                locationModel.getLocationName());
        notificationBigRemote.setTextViewText(R.id.tv_weather_text,
                currentConditionModel.getWeatherDesc());
        // The current icon uses the API icon id together with the day/night state, while the
        // weekly rows below always ask for the day variant.
        notificationDefaultRemote.setImageViewResource(R.id.img_weather_icon,
                WeatherIcons.INSTANCE.getIconRes(currentConditionModel.getIconId(),
                        currentConditionModel.isDayTime()));
        notificationBigRemote.setImageViewResource(R.id.img_weather_icon,
                WeatherIcons.INSTANCE.getIconRes(currentConditionModel.getIconId(),
                        currentConditionModel.isDayTime()));

        // At most seven entries are considered, and the loop starts at 1 to skip today, which the
        // summary already shows. Ten forecasts give rows for indices 1 to 6, and a single forecast
        // gives no rows.
        int size = Math.min(7, dailyForecastModel.getDailyForecasts().size());
        // Emptying the container first means the expanded view holds only the rows added in this
        // call.
        notificationBigRemote.removeAllViews(R.id.notification_linear);
        for (int index = 1; index < size; index++) {
            DailyForecastItemBean forecastItem = dailyForecastModel.getDailyForecasts().get(index);
            RemoteViews weekBigRemote =
                    new RemoteViews(getPackageName(),
                            R.layout.notification_black_item);
            if (getTempUnit() == 0) {
                weekBigRemote.setTextViewText(R.id.tv_week_temp,
                        String.format(Locale.getDefault(),
                                "%d°/%d°",
                                forecastItem.getTempMaxC(),
                                forecastItem.getTempMinC()));
            } else {
                weekBigRemote.setTextViewText(R.id.tv_week_temp,
                        String.format(Locale.getDefault(),
                                "%d°/%d°",
                                forecastItem.getTempMaxF(),
                                forecastItem.getTempMinF()));
            }
            // When the location has no time zone bean, null is passed to the weekday formatter.
            TimeZoneBean timeZoneBean = locationModel.getTimeZone();
            weekBigRemote.setTextViewText(R.id.tv_week_day,
                    DateFormatter.INSTANCE
                            .formatWeekDay(forecastItem.getEpochDateMillis(),
                                    timeZoneBean != null ? timeZoneBean.getTimeZone() : null));
            // The row is attached before its icon and precipitation are set; the later calls act
            // on the same row object that was added.
            notificationBigRemote.addView(R.id.notification_linear, weekBigRemote);
            weekBigRemote.setImageViewResource(R.id.img_weekly_icon,
                    WeatherIcons.INSTANCE.getIconRes(forecastItem.getDayIcon(), true));
            // The probability is printed as a number followed by a percent sign, so 40 becomes
            // "40%".
            weekBigRemote.setTextViewText(R.id.tv_precip,
                    String.valueOf(forecastItem.getPrecipitationProbability()) + "%");
        }

        Notification notification = getBuilder().build();
        // FLAG_NO_CLEAR keeps the notification when the user clears all notifications.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }
}
