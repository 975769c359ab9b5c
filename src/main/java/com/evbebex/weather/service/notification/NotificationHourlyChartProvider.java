/*
 * Builds the ongoing notification with an hourly chart. The collapsed and expanded views share the
 * current temperature, today's high and low, the place, the condition text and icon, and a
 * background from getBackgroundRes. The expanded view adds up to six hourly columns, plus a chart
 * bitmap drawn from those same hours. Today is read as the first daily forecast, so an empty daily
 * list makes the call throw. The chart is drawn by a HourlyChartBitmaps instance held by the
 * provider, and a failed drawing leaves the chart empty instead of stopping the notification.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;

import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weather.views.HourlyChartBitmaps;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class NotificationHourlyChartProvider extends NotificationProvider {
    /**
     * Single companion instance that holds getBackgroundRes; the static method further down
     * delegates to it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Created together with the provider and reused by every call to provideNotification.
     */
    private HourlyChartBitmaps hourlyChartBitmaps = new HourlyChartBitmaps();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Maps a weather type code from WeatherIcons.getWeatherType to a background drawable. 4 to
         * 7 give broken clouds, 8 and 9 fog, 10 hazy, 11 and 13 rain, and 12 snow. Every other
         * value, including 1 to 3, gives clear. For example, 13 is not in 4 to 7, passes the
         * not-8-or-9 test, is not 10, matches 11-or-13 and returns rain.
         */
        @JvmStatic
        @DrawableRes
        public final int getBackgroundRes(int iconRes) {
            if (iconRes == 4 || iconRes == 5 || iconRes == 6 || iconRes == 7) {
                return weatherforecast.pro.weather.radar.R.drawable.notify_hour_bg_brokenclouds;
            }
            if (iconRes != 8 && iconRes != 9) {
                if (iconRes == 10) {
                    return weatherforecast.pro.weather.radar.R.drawable.notify_hour_bg_hazy;
                }
                if (iconRes == 11 || iconRes == 13) {
                    return weatherforecast.pro.weather.radar.R.drawable.notify_hour_bg_rain;
                }
                if (iconRes != 12) {
                    return weatherforecast.pro.weather.radar.R.drawable.notify_hour_bg_clear;
                }
                return weatherforecast.pro.weather.radar.R.drawable.notify_hour_bg_snow;
            }
            return weatherforecast.pro.weather.radar.R.drawable.notify_hour_bg_fog;
        }
    }

    public NotificationHourlyChartProvider(@NotNull Context context, int id, @NotNull String notificationChannelID) {
        super(context, id, notificationChannelID);
    }

    /**
     * Static entry point, so Java callers, including provideNotification below, can call
     * getBackgroundRes without naming Companion.
     */
    @JvmStatic
    @DrawableRes
    public static final int getBackgroundRes(int i) {
        return Companion.getBackgroundRes(i);
    }

    @Override
    @NotNull
    public Notification provideNotification(@NotNull CurrentConditionBean currentConditionModel, @NotNull List<HourlyForecastBean> hourlyForecastModels, @NotNull DailyForecastsBean dailyForecastModel, @NotNull LocationBean locationModel) {
        Bitmap chartBitmap;
        Intrinsics.checkParameterIsNotNull(currentConditionModel, "currentConditionModel");
        Intrinsics.checkParameterIsNotNull(hourlyForecastModels, "hourlyForecastModels");
        Intrinsics.checkParameterIsNotNull(dailyForecastModel, "dailyForecastModel");
        Intrinsics.checkParameterIsNotNull(locationModel, "locationModel");
        RemoteViews remoteViews = new RemoteViews(getPackageName(), weatherforecast.pro.weather.radar.R.layout.notification_hourly_chart);
        RemoteViews bigRemoteViews = new RemoteViews(getPackageName(), weatherforecast.pro.weather.radar.R.layout.notification_hourly_chart_big);
        getBuilder().setCustomContentView(remoteViews);
        getBuilder().setCustomBigContentView(bigRemoteViews);
        DailyForecastItemBean forecast = CollectionsKt.first(dailyForecastModel.getDailyForecasts());
        // Math.round rounds half up, so 21.5 becomes 22 and -2.5 becomes -2. Unit 0 picks the
        // Celsius current, high and low values, and any other unit picks Fahrenheit.
        int currentTemp = getTempUnit() == 0 ? Math.round(currentConditionModel.getTempC()) : Math.round(currentConditionModel.getTempF());
        int highTemp = getTempUnit() == 0 ? forecast.getTempMaxC() : forecast.getTempMaxF();
        int lowTemp = getTempUnit() == 0 ? forecast.getTempMinC() : forecast.getTempMinF();
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Locale.getDefault()");
        String format = String.format(locale, "%d°", currentTemp);
        Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(locale, format, *args)");
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_temp, format);
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale2, "Locale.getDefault()");
        // High comes before low, so a max of 25 and a min of 14 read 25°/14°.
        String format2 = String.format(locale2, "%d°/%d°", highTemp, lowTemp);
        Intrinsics.checkExpressionValueIsNotNull((Object) format2, "java.lang.String.format(locale, format, *args)");
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_max_min_temp, format2);
        Locale locale3 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale3, "Locale.getDefault()");
        String format3 = String.format(locale3, "%d°", currentTemp);
        Intrinsics.checkExpressionValueIsNotNull((Object) format3, "java.lang.String.format(locale, format, *args)");
        bigRemoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_temp, format3);
        Locale locale4 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale4, "Locale.getDefault()");
        String format4 = String.format(locale4, "%d°/%d°", highTemp, lowTemp);
        Intrinsics.checkExpressionValueIsNotNull((Object) format4, "java.lang.String.format(locale, format, *args)");
        bigRemoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_max_min_temp, format4);
        Locale locale5 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale5, "Locale.getDefault()");
        String format5 = String.format(locale5, "%d°", currentTemp);
        Intrinsics.checkExpressionValueIsNotNull((Object) format5, "java.lang.String.format(locale, format, *args)");
        getBuilder().setContentTitle(format5);
        getBuilder().setSmallIcon(getTempIconUtils().getTempIcon(currentTemp));
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_location, locationModel.getLocationName());
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_weather_text, currentConditionModel.getWeatherDesc());
        bigRemoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_location, locationModel.getLocationName());
        bigRemoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_weather_text, currentConditionModel.getWeatherDesc());
        remoteViews.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_weather_icon, WeatherIcons.INSTANCE.getIconRes(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        bigRemoteViews.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_weather_icon, WeatherIcons.INSTANCE.getIconRes(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        // The background code is computed once and applied to both views.
        int backgroundRes = getBackgroundRes(WeatherIcons.INSTANCE.getWeatherType(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        remoteViews.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_bg, backgroundRes);
        bigRemoteViews.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_bg, backgroundRes);
        // Every third hourly forecast, at most six of them, is shown and charted
        ArrayList<HourlyForecastBean> everyThirdHour = new ArrayList<>();
        int index = 0;
        for (HourlyForecastBean hourlyForecast : hourlyForecastModels) {
            int nextIndex = index + 1;
            // index is counted by hand; throwIndexOverflow raises ArithmeticException if it wraps
            // past Integer.MAX_VALUE into a negative value.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Keeps positions 0, 3, 6 and so on, so 24 hourly items give eight picks at 0, 3, up
            // to 21.
            if (index % 3 == 0) {
                everyThirdHour.add(hourlyForecast);
            }
            index = nextIndex;
        }
        // Trims to six picks, so those 24 items end at positions 0 to 15. subList is a view over
        // everyThirdHour. A shorter list keeps all of its picks, and an empty hourly list gives no
        // columns at all.
        List<HourlyForecastBean> filterList = everyThirdHour.subList(0, Math.min(6, everyThirdHour.size()));
        bigRemoteViews.removeAllViews(weatherforecast.pro.weather.radar.R.id.notification_linear);
        // The pattern is chosen once, from DateFormatter.is12HourFormat(), so a 15:00 forecast
        // reads like 3:00 PM or 15:00.
        String timeformat = DateFormatter.INSTANCE.is12HourFormat() ? "h:mm a" : "HH:mm";
        for (HourlyForecastBean forecastBean : filterList) {
            // Each hour gets a fresh item_nociyifation2 view, which is nested into the container
            // of the big layout.
            RemoteViews item = new RemoteViews(getPackageName(), weatherforecast.pro.weather.radar.R.layout.item_nociyifation2);
            DateFormatter dateFormatter = DateFormatter.INSTANCE;
            long epochDateMillies = forecastBean.getEpochDateMillies();
            TimeZoneBean timeZone = locationModel.getTimeZone();
            // The time is formatted in the location's time zone, or with a null zone when the
            // location has no TimeZoneBean.
            item.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_noti_hours_time, dateFormatter.format(epochDateMillies, timeformat, timeZone != null ? timeZone.getTimeZone() : null));
            item.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_precip, String.valueOf(forecastBean.getPrecipitationProbability()) + "%");
            bigRemoteViews.addView(weatherforecast.pro.weather.radar.R.id.notification_linear, item);
            item.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_noti_hours_icon, WeatherIcons.INSTANCE.getIconRes(forecastBean.getWeatherIcon(), forecastBean.isDaylight()));
        }
        // Without a chart bitmap the notification is still shown
        try {
            // Drawn from the same trimmed list as the columns, so the chart and the columns cover
            // the same hours.
            chartBitmap = this.hourlyChartBitmaps.createChartBitmap(filterList);
        } catch (Exception exception) {
            chartBitmap = null;
        } catch (OutOfMemoryError e) {
            // Asks the runtime to collect garbage, a request it may ignore, after a failed
            // allocation; the chart is then left out.
            System.gc();
            chartBitmap = null;
        }
        // A null bitmap from either catch block is passed on as it is, so the chart image shows
        // nothing.
        bigRemoteViews.setImageViewBitmap(weatherforecast.pro.weather.radar.R.id.img_chart, chartBitmap);
        Notification notification = getBuilder().build();
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        Intrinsics.checkExpressionValueIsNotNull((Object) notification, "notification");
        return notification;
    }
}
