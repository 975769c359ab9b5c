package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weather.views.HourlyChartBitmaps;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@Metadata(bv = {1, 0, 3}, d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00162\u00020\u0001:\u0001\u0016B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ.\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000e2\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00110\u00102\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015H\u0016R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/evbebex/weather/service/notification/NotificationHourlyChartProvider;", "Lcom/evbebex/weather/service/notification/NotificationProvider;", "context", "Landroid/content/Context;", "id", "", "notificationChannelID", "", "(Landroid/content/Context;ILjava/lang/String;)V", "hourlyChartBitmaps", "Lcom/evbebex/weather/views/HourlyChartBitmaps;", "provideNotification", "Landroid/app/Notification;", "currentConditionModel", "Lcom/evbebex/weatherapi/current/CurrentConditionBean;", "hourlyForecastModels", "", "Lcom/evbebex/weatherapi/forecast/HourlyForecastBean;", "dailyForecastModel", "Lcom/evbebex/weatherapi/forecast/DailyForecastsBean;", "locationModel", "Lcom/evbebex/weatherapi/locations/LocationBean;", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class NotificationHourlyChartProvider extends NotificationProvider {
    public static final Companion Companion = new Companion(null);

    private HourlyChartBitmaps hourlyChartBitmaps = new HourlyChartBitmaps();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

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
        RemoteViews remoteViews2 = new RemoteViews(getPackageName(), weatherforecast.pro.weather.radar.R.layout.notification_hourly_chart_big);
        getBuilder().setCustomContentView(remoteViews);
        getBuilder().setCustomBigContentView(remoteViews2);
        DailyForecastItemBean forecast = (DailyForecastItemBean) CollectionsKt.first(dailyForecastModel.getDailyForecasts());
        int currentTemp = getTempUnit() == 0 ? Math.round(currentConditionModel.getTempC()) : Math.round(currentConditionModel.getTempF());
        int heightTemp = getTempUnit() == 0 ? forecast.getTempMaxC() : forecast.getTempMaxF();
        int lowTemp = getTempUnit() == 0 ? forecast.getTempMinC() : forecast.getTempMinF();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Locale.getDefault()");
        String format = String.format(locale, "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(currentTemp)}, 1));
        Intrinsics.checkExpressionValueIsNotNull((Object) format, "java.lang.String.format(locale, format, *args)");
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_temp, format);
        StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
        Locale locale2 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale2, "Locale.getDefault()");
        String format2 = String.format(locale2, "%d°/%d°", Arrays.copyOf(new Object[]{Integer.valueOf(heightTemp), Integer.valueOf(lowTemp)}, 2));
        Intrinsics.checkExpressionValueIsNotNull((Object) format2, "java.lang.String.format(locale, format, *args)");
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_max_min_temp, format2);
        StringCompanionObject stringCompanion3 = StringCompanionObject.INSTANCE;
        Locale locale3 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale3, "Locale.getDefault()");
        String format3 = String.format(locale3, "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(currentTemp)}, 1));
        Intrinsics.checkExpressionValueIsNotNull((Object) format3, "java.lang.String.format(locale, format, *args)");
        remoteViews2.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_temp, format3);
        StringCompanionObject stringCompanion4 = StringCompanionObject.INSTANCE;
        Locale locale4 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale4, "Locale.getDefault()");
        String format4 = String.format(locale4, "%d°/%d°", Arrays.copyOf(new Object[]{Integer.valueOf(heightTemp), Integer.valueOf(lowTemp)}, 2));
        Intrinsics.checkExpressionValueIsNotNull((Object) format4, "java.lang.String.format(locale, format, *args)");
        remoteViews2.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_max_min_temp, format4);
        NotificationCompat.Builder builder2 = getBuilder();
        StringCompanionObject stringCompanion5 = StringCompanionObject.INSTANCE;
        Locale locale5 = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull((Object) locale5, "Locale.getDefault()");
        String format5 = String.format(locale5, "%d°", Arrays.copyOf(new Object[]{Integer.valueOf(currentTemp)}, 1));
        Intrinsics.checkExpressionValueIsNotNull((Object) format5, "java.lang.String.format(locale, format, *args)");
        builder2.setContentTitle(format5);
        getBuilder().setSmallIcon(getTempIconUtils().getTempIcon(currentTemp));
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_location, locationModel.getLocationName());
        remoteViews.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_weather_text, currentConditionModel.getWeatherDesc());
        remoteViews2.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_location, locationModel.getLocationName());
        remoteViews2.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_weather_text, currentConditionModel.getWeatherDesc());
        remoteViews.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_weather_icon, WeatherIcons.INSTANCE.getIconRes(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        remoteViews2.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_weather_icon, WeatherIcons.INSTANCE.getIconRes(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        int backgroundRes = getBackgroundRes(WeatherIcons.INSTANCE.getWeatherType(currentConditionModel.getIconId(), currentConditionModel.isDayTime()));
        remoteViews.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_bg, backgroundRes);
        remoteViews2.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_bg, backgroundRes);
        // Every third hourly forecast, at most six of them, is shown and charted
        ArrayList<HourlyForecastBean> everyThirdHour = new ArrayList<>();
        int index = 0;
        for (HourlyForecastBean hourlyForecast : hourlyForecastModels) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (index % 3 == 0) {
                everyThirdHour.add(hourlyForecast);
            }
            index = nextIndex;
        }
        List<HourlyForecastBean> filterList = everyThirdHour.subList(0, Math.min(6, everyThirdHour.size()));
        remoteViews2.removeAllViews(weatherforecast.pro.weather.radar.R.id.notification_linear);
        String timeformat = DateFormatter.INSTANCE.is12HourFormat() ? "h:mm a" : "HH:mm";
        for (HourlyForecastBean forecastBean : filterList) {
            RemoteViews item = new RemoteViews(getPackageName(), weatherforecast.pro.weather.radar.R.layout.item_nociyifation2);
            DateFormatter dateFormatter = DateFormatter.INSTANCE;
            long epochDateMillies = forecastBean.getEpochDateMillies();
            TimeZoneBean timeZone = locationModel.getTimeZone();
            item.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_noti_hours_time, dateFormatter.format(epochDateMillies, timeformat, timeZone != null ? timeZone.getTimeZone() : null));
            item.setTextViewText(weatherforecast.pro.weather.radar.R.id.tv_precip, String.valueOf(forecastBean.getPrecipitationProbability()) + "%");
            remoteViews2.addView(weatherforecast.pro.weather.radar.R.id.notification_linear, item);
            item.setImageViewResource(weatherforecast.pro.weather.radar.R.id.img_noti_hours_icon, WeatherIcons.INSTANCE.getIconRes(forecastBean.getWeatherIcon(), forecastBean.isDaylight()));
        }
        // Without a chart bitmap the notification is still shown
        try {
            chartBitmap = this.hourlyChartBitmaps.createChartBitmap(filterList);
        } catch (Exception exception) {
            chartBitmap = null;
        } catch (OutOfMemoryError e) {
            System.gc();
            chartBitmap = null;
        }
        remoteViews2.setImageViewBitmap(weatherforecast.pro.weather.radar.R.id.img_chart, chartBitmap);
        Notification notification = getBuilder().build();
        // FLAG_NO_CLEAR
        notification.flags |= 32;
        Intrinsics.checkExpressionValueIsNotNull((Object) notification, "notification");
        return notification;
    }
}
