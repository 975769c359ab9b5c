/*
 * Builds the ongoing colour-style weather notification. A collapsed and an expanded custom view
 * both get the current temperature, today's high and low, the place, the condition text and icon,
 * and a background that getColorBackgroundRes picks from the weather type. The expanded view also
 * gets one row per following day. provideNotification reads the first daily forecast as today, so
 * the daily list must hold at least one item. The builder, package name, temperature unit and
 * temperature icon helper come from the NotificationProvider base class, and build() runs only
 * after both views are filled.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;

import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Locale;

public final class ColorNotificationProvider extends NotificationProvider {
    public ColorNotificationProvider(@NotNull Context context, int id, @NotNull String notificationChannelID) {
        super(context, id, notificationChannelID);
    }

    /**
     * Maps a weather type code, as returned by WeatherIcons.getWeatherType, to a background
     * drawable. 1 gives notify_color_bg_n_clear, 2 to 7 give cloudy, 8 and 9 fog, 10 haze, 11 and
     * 13 rain, and 12 snow. Any other value, including 0 or a negative, falls through to clear.
     * For example, 9 is not 1 and is not in 2 to 7, so it matches the 8-or-9 test and returns the
     * fog drawable.
     */
    @DrawableRes
    public final int getColorBackgroundRes(int iconId) {
        if (iconId != 1) {
            if (!(iconId == 2 || iconId == 3 || iconId == 4 || iconId == 5 || iconId == 6 || iconId == 7)) {
                if (iconId == 8 || iconId == 9) {
                    return weatherforecast.pro.weather.radar.R.drawable.notify_color_bg_fog;
                }
                if (iconId == 10) {
                    return weatherforecast.pro.weather.radar.R.drawable.notify_color_bg_haze;
                }
                if (iconId != 11 && iconId != 13) {
                    return iconId != 12 ? weatherforecast.pro.weather.radar.R.drawable.notify_color_bg_clear : weatherforecast.pro.weather.radar.R.drawable.notify_color_bg_snow;
                }
                return weatherforecast.pro.weather.radar.R.drawable.notify_color_bg_rain;
            }
            return weatherforecast.pro.weather.radar.R.drawable.notify_color_bg_cloudy;
        }
        return weatherforecast.pro.weather.radar.R.drawable.notify_color_bg_n_clear;
    }

    @Override
    @NotNull
    public Notification provideNotification(@NotNull CurrentConditionBean currentConditionModel, @NotNull List<HourlyForecastBean> hourlyForecastModels, @NotNull DailyForecastsBean dailyForecastModel, @NotNull LocationBean locationModel) {
        int maxTemp;
        int minTemp;
        Intrinsics.checkParameterIsNotNull(currentConditionModel, "currentConditionModel");
        Intrinsics.checkParameterIsNotNull(hourlyForecastModels, "hourlyForecastModels");
        Intrinsics.checkParameterIsNotNull(dailyForecastModel, "dailyForecastModel");
        Intrinsics.checkParameterIsNotNull(locationModel, "locationModel");
        // first() throws NoSuchElementException on an empty daily list, so the call fails here
        // before any view is built; this item's max and min supply the high/low text.
        DailyForecastItemBean dailyForecast = CollectionsKt.first(dailyForecastModel.getDailyForecasts());
        RemoteViews remoteViews = new RemoteViews(getPackageName(), weatherforecast.pro.weather.radar.R.layout.notification_color_weather);
        RemoteViews bigRemoteViews = new RemoteViews(getPackageName(), weatherforecast.pro.weather.radar.R.layout.notification_color_weather_big);
        getBuilder().setCustomContentView(remoteViews);
        getBuilder().setCustomBigContentView(bigRemoteViews);
        // Unit 0 uses the Celsius reading and any other value the Fahrenheit one, and the high and
        // low below follow the same rule. roundToInt rounds ties toward positive infinity, so 21.5
        // shows as 22 and -2.5 as -2.
        int currentTemp = getTempUnit() == 0 ? MathKt.roundToInt(currentConditionModel.getTempC()) : MathKt.roundToInt(currentConditionModel.getTempF());
        if (getTempUnit() == 0) {
            maxTemp = dailyForecast.getTempMaxC();
            minTemp = dailyForecast.getTempMinC();
        } else {
            maxTemp = dailyForecast.getTempMaxF();
            minTemp = dailyForecast.getTempMinF();
        }
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Locale.getDefault()");
        // Formatting with the device's default locale lets the digits follow that locale; a
        // current temperature of 22 becomes 22°.
        String format = String.format(locale, "%d°", currentTemp);
        Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(locale, format, *args)");
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_temp, format);
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale2, "Locale.getDefault()");
        // High comes before low, so a max of 25 and a min of 14 read 25°/14°.
        String format2 = String.format(locale2, "%d°/%d°", maxTemp, minTemp);
        Intrinsics.checkExpressionValueIsNotNull((Object) format2, "java.lang.String.format(locale, format, *args)");
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_max_min_temp, format2);
        Locale locale3 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale3, "Locale.getDefault()");
        String format3 = String.format(locale3, "%d°", currentTemp);
        Intrinsics.checkExpressionValueIsNotNull((Object) format3, "java.lang.String.format(locale, format, *args)");
        bigRemoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_temp, format3);
        Locale locale4 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale4, "Locale.getDefault()");
        String format4 = String.format(locale4, "%d°/%d°", maxTemp, minTemp);
        Intrinsics.checkExpressionValueIsNotNull((Object) format4, "java.lang.String.format(locale, format, *args)");
        bigRemoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_max_min_temp, format4);
        Locale locale5 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale5, "Locale.getDefault()");
        String format5 = String.format(locale5, "%d°", currentTemp);
        Intrinsics.checkExpressionValueIsNotNull((Object) format5, "java.lang.String.format(locale, format, *args)");
        // The title repeats the current temperature text. The small status-bar icon is chosen from
        // the rounded temperature by the base class's temperature icon helper.
        getBuilder().setContentTitle(format5);
        getBuilder().setSmallIcon(getTempIconUtils().getTempIcon(currentTemp));
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_location, locationModel.getLocationName());
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_weather_text, currentConditionModel.getWeatherDesc());
        bigRemoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_location, locationModel.getLocationName());
        bigRemoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_weather_text, currentConditionModel.getWeatherDesc());
        // Both views show the same icon, taken from the condition's icon id and day/night flag.
        // getWeatherType reduces that same pair to the code that getColorBackgroundRes turns into
        // the background below.
        remoteViews.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_weather_icon, WeatherIcons.INSTANCE.getIconRes(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        bigRemoteViews.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_weather_icon, WeatherIcons.INSTANCE.getIconRes(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        bigRemoteViews.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_bg, getColorBackgroundRes(WeatherIcons.INSTANCE.getWeatherType(currentConditionModel.getIconId(), currentConditionModel.isDayTime())));
        remoteViews.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_bg, getColorBackgroundRes(WeatherIcons.INSTANCE.getWeatherType(currentConditionModel.getIconId(), currentConditionModel.isDayTime())));
        // Caps the days at seven, and the loop starts at index 1, so at most six rows are added.
        // With ten days, count is 7 and indices 1 to 6 become rows; with three days only 1 and 2;
        // with a single day none.
        int count = Math.min(7, dailyForecastModel.getDailyForecasts().size());
        // Empties the container in the big layout so it holds only the rows added in the loop,
        // whatever the layout defines inside it.
        bigRemoteViews.removeAllViews(weatherforecast.pro.weather.radar.R.id.notification_linear);
        // The first daily entry is today; the following days fill the expanded view
        int i = 1;
        while (i < count) {
            DailyForecastItemBean dayForecast = dailyForecastModel.getDailyForecasts().get(i);
            // Each day gets a fresh notification_color_item view, which is filled and then nested
            // into the container with addView.
            RemoteViews item = new RemoteViews(getPackageName(), weatherforecast.pro.weather.radar.R.layout.notification_color_item);
            // Here unit 1 selects the Fahrenheit values and any other unit Celsius, with the day's
            // max written before its min.
            if (getTempUnit() == 1) {
                Locale locale6 = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull((Object) locale6, "Locale.getDefault()");
                String format6 = String.format(locale6, "%d°/%d°", dayForecast.getTempMaxF(), dayForecast.getTempMinF());
                Intrinsics.checkExpressionValueIsNotNull((Object) format6, "java.lang.String.format(locale, format, *args)");
                item.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_week_temp, format6);
            } else {
                Locale locale7 = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull((Object) locale7, "Locale.getDefault()");
                String format7 = String.format(locale7, "%d°/%d°", dayForecast.getTempMaxC(), dayForecast.getTempMinC());
                Intrinsics.checkExpressionValueIsNotNull((Object) format7, "java.lang.String.format(locale, format, *args)");
                item.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_week_temp, format7);
            }
            DateFormatter dateFormatter = DateFormatter.INSTANCE;
            long epochDateMillis = dayForecast.getEpochDateMillis();
            TimeZoneBean timeZone = locationModel.getTimeZone();
            // The weekday is worked out in the location's time zone when it has a TimeZoneBean;
            // otherwise a null zone is passed to formatWeekDay.
            item.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_week_day, dateFormatter.formatWeekDay(epochDateMillis, timeZone != null ? timeZone.getTimeZone() : null));
            // Forecast days always request the daytime variant of their icon.
            item.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_weekly_icon, WeatherIcons.INSTANCE.getIconRes(dayForecast.getDayIcon(), true));
            // The precipitation probability is written as its string value followed by a percent
            // sign, so 40 becomes 40%.
            item.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_precip, String.valueOf(dayForecast.getPrecipitationProbability()) + "%");
            bigRemoteViews.addView(weatherforecast.pro.weather.radar.R.id.notification_linear, item);
            i++;
        }
        Notification notification = getBuilder().build();
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
        // It is OR-ed in so that flags already set by the builder stay.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        Intrinsics.checkExpressionValueIsNotNull((Object) notification, "notification");
        return notification;
    }
}
