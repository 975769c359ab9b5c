package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.evbebex.commonutil.CommonUtil;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.AnalyticsTracker;
import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

@Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0015\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00102\u00020\u0001:\u0001\u0010B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\u001a\u0010\n\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J \u0010\r\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0007\u001a\u00020\bH\u0016\u00a8\u0006\u0011", d2 = {"Lcom/evbebex/weather/ui/appwidget/ClockSenseWidget;",
        "Landroid/appwidget/AppWidgetProvider;", "()V", "onDeleted", "", "context", "Landroid/content/Context;",
        "appWidgetIds", "", "onEnabled", "onReceive", "intent", "Landroid/content/Intent;", "onUpdate",
        "appWidgetManager", "Landroid/appwidget/AppWidgetManager;", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class ClockSenseWidget
extends AppWidgetProvider {
    private static final String REFRESH_ACTION = "com.weather.channel.appwidget.ClockSenseWidget.REFRSH";
    public static final Companion companion = new Companion();

    /**
     * *******************************************************
     * 更新
     * *******************************************************
     */
    @Override
    public void onUpdate(@NotNull Context context, @NotNull AppWidgetManager appWidgetManager, @NotNull int[] appWidgetIds) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull((Object)appWidgetManager, "appWidgetManager");
        Intrinsics.checkParameterIsNotNull(appWidgetIds, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeUpdate(), appWidgetId);
        }
    }

    /**
     * *******************************************************
     * 刷新广播接收
     * *******************************************************
     */
    @Override
    public void onReceive(@NotNull Context context, @Nullable Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (intent == null || intent.getAction() == null) return;
        if (Intrinsics.areEqual((Object)intent.getAction(), (Object)REFRESH_ACTION)) {
            int appWidgetId = intent.getIntExtra("appWidgetId", -1);
            if (appWidgetId > 0) {
                companion.showProgress(context, appWidgetId);
                RunnableExtensionsKt.delayRun(new RefreshDoneTask(context, appWidgetId), 2000L, null);
                WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeRefresh(), appWidgetId);
            }
        }
        super.onReceive(context, intent);
    }

    /**
     * *******************************************************
     * 移除Widget
     * *******************************************************
     */
    @Override
    public void onDeleted(@NotNull Context context, @NotNull int[] appWidgetIds) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appWidgetIds, "appWidgetIds");
        super.onDeleted(context, appWidgetIds);
        AnalyticsTracker.instance.logEventValue("\u79fb\u9664Widget", null, null);
        int count = appWidgetIds.length;
        for (int i = 0; i < count; ++i) {
            int appWidgetId = appWidgetIds[i];
            String locationKey = AppSettings.INSTANCE.getWidgetLocationKey(appWidgetId);
            AppSettings.INSTANCE.setWidgetLocationKey(appWidgetId, null);
            if (locationKey == null) continue;
            WeatherWorkScheduler.INSTANCE.removeUnusedWidgetWork(locationKey);
        }
    }

    /**
     * *******************************************************
     * 添加Widget
     * *******************************************************
     */
    @Override
    public void onEnabled(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onEnabled(context);
        AnalyticsTracker.instance.logEventValue("\u6dfb\u52a0Widget", null, null);
        AnalyticsTracker.instance.logEvent("Widget\u76f8\u5173", "\u6dfb\u52a0widget\u79cd\u7c7b", "clock_42");
    }

    public static final class Companion {
        private Companion() {
        }

        public final void updateWidgetById(@NotNull Context context, @NotNull CurrentConditionBean resource, @NotNull DailyForecastsBean dailyDataResouce, @NotNull LocationBean locationModel, int appWidgetId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(resource, "resource");
            Intrinsics.checkParameterIsNotNull((Object)dailyDataResouce, "dailyDataResouce");
            Intrinsics.checkParameterIsNotNull((Object)locationModel, "locationModel");
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ClockSenseWidget.class));
            Intrinsics.checkExpressionValueIsNotNull((Object)appWidgetIds, "appWidgetIds");
            // only update the widget if it is still placed on the home screen
            Integer found = null;
            int count = appWidgetIds.length;
            for (int i = 0; i < count; ++i) {
                int id = appWidgetIds[i];
                if (id != appWidgetId) continue;
                found = id;
                break;
            }
            if (found != null) {
                int id = found.intValue();
                ClockSenseWidget.companion.updateWeatherViews(context, id, resource, dailyDataResouce, locationModel);
            }
        }

        public final void bindRefreshIntent(@NotNull Context context, @NotNull RemoteViews remoteViews, int appWidgetId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull((Object)remoteViews, "remoteViews");
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, appWidgetId, new Intent(context, ClockSenseWidget.class).setAction(REFRESH_ACTION).putExtra("appWidgetId", appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT));
        }

        public final void updateWeatherViews(@NotNull Context context, int appWidgetId, @NotNull CurrentConditionBean current, @NotNull DailyForecastsBean dailyDataResouce, @NotNull LocationBean locationModel) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(current, "current");
            Intrinsics.checkParameterIsNotNull((Object)dailyDataResouce, "dailyDataResouce");
            Intrinsics.checkParameterIsNotNull((Object)locationModel, "locationModel");
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            remoteViews.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isWidgetRefreshHidden() ? View.GONE : View.VISIBLE);
            TimeZoneBean timeZone = locationModel.getTimeZone();
            String timeZoneName;
            if (timeZone != null && (timeZoneName = timeZone.getName()) != null) {
                remoteViews.setString(R.id.tc_week, "setTimeZone", timeZoneName);
                remoteViews.setString(R.id.tv_hour, "setTimeZone", timeZoneName);
                remoteViews.setString(R.id.tc_munite, "setTimeZone", timeZoneName);
                remoteViews.setString(R.id.tc_time_ap, "setTimeZone", timeZoneName);
            }
            CharSequence locationName = locationModel.getLocationName();
            remoteViews.setTextViewText(R.id.tv_city_sense, locationName);
            if (AppSettings.INSTANCE.getDateFormat() == 0) {
                remoteViews.setCharSequence(R.id.tc_week, "setFormat12Hour", (CharSequence)"dd/MM   EE");
                remoteViews.setCharSequence(R.id.tc_week, "setFormat24Hour", (CharSequence)"dd/MM   EE");
            } else {
                remoteViews.setCharSequence(R.id.tc_week, "setFormat12Hour", (CharSequence)"MM/dd   EE");
                remoteViews.setCharSequence(R.id.tc_week, "setFormat24Hour", (CharSequence)"MM/dd   EE");
            }
            if (DateFormatter.INSTANCE.is12HourFormat()) {
                remoteViews.setCharSequence(R.id.tv_hour, "setFormat12Hour", (CharSequence)"hh");
                remoteViews.setCharSequence(R.id.tv_hour, "setFormat24Hour", (CharSequence)"hh");
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", (CharSequence)"aa");
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", (CharSequence)"aa");
            } else {
                remoteViews.setCharSequence(R.id.tv_hour, "setFormat12Hour", (CharSequence)"kk");
                remoteViews.setCharSequence(R.id.tv_hour, "setFormat24Hour", (CharSequence)"kk");
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", (CharSequence)"");
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", (CharSequence)"");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                remoteViews.setOnClickPendingIntent(R.id.widget_time, PendingIntent.getActivity(context, 0, CommonUtil.SettingsLauncher.settingsIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
            }
            if (!dailyDataResouce.getDailyForecasts().isEmpty()) {
                DailyForecastItemBean bean = (DailyForecastItemBean)dailyDataResouce.getDailyForecasts().get(0);
                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                    String text = String.format(locale, "%d\u00b0 / %d \u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(bean.getTempMinC()), Integer.valueOf(bean.getTempMaxC())}, 2));
                    Intrinsics.checkExpressionValueIsNotNull((Object)text, "java.lang.String.format(locale, format, *args)");
                    remoteViews.setTextViewText(R.id.tv_temp_max_min_sense, (CharSequence)text);
                } else {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                    String text = String.format(locale, "%d\u00b0 / %d \u00b0", Arrays.copyOf(new Object[]{Integer.valueOf(bean.getTempMinF()), Integer.valueOf(bean.getTempMaxF())}, 2));
                    Intrinsics.checkExpressionValueIsNotNull((Object)text, "java.lang.String.format(locale, format, *args)");
                    remoteViews.setTextViewText(R.id.tv_temp_max_min_sense, (CharSequence)text);
                }
            }
            remoteViews.setImageViewResource(R.id.img_weather_icon_sense, WeatherIcons.INSTANCE.getIconRes(current.getIconId(), current.isDayTime()));
            remoteViews.setTextViewText(R.id.widget_sense_tem_value, (CharSequence)current.getWeatherDesc());
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                remoteViews.setTextViewText(R.id.tv_temp_value_sense, (CharSequence)(String.valueOf(MathKt.roundToInt(current.getTempC())) + "\u00b0"));
            } else {
                remoteViews.setTextViewText(R.id.tv_temp_value_sense, (CharSequence)(String.valueOf(MathKt.roundToInt(current.getTempF())) + "\u00b0"));
            }
            remoteViews.setOnClickPendingIntent(R.id.view_widget_root_sense, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
            this.bindRefreshIntent(context, remoteViews, appWidgetId);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        public final void showProgress(@NotNull Context context, int appWidgetId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews);
        }

        public final void showRefreshButton(@NotNull Context context, int appWidgetId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE);
            remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews);
        }

        public final void updateAllWidgets(@NotNull Context context, @NotNull CurrentConditionBean current, @NotNull DailyForecastsBean dailyDataResouce, @NotNull LocationBean locationModel) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull((Object)current, "current");
            Intrinsics.checkParameterIsNotNull((Object)dailyDataResouce, "dailyDataResouce");
            Intrinsics.checkParameterIsNotNull((Object)locationModel, "locationModel");
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ClockSenseWidget.class));
            Intrinsics.checkExpressionValueIsNotNull((Object)appWidgetIds, "appWidgetIds");
            // widgets without their own location follow the current location
            ArrayList<Integer> unboundIds = new ArrayList<Integer>();
            int count = appWidgetIds.length;
            for (int i = 0; i < count; ++i) {
                int id = appWidgetIds[i];
                boolean unbound = AppSettings.INSTANCE.getWidgetLocationKey(id) == null;
                if (!unbound) continue;
                unboundIds.add(id);
            }
            Iterator<Integer> iterator = unboundIds.iterator();
            while (iterator.hasNext()) {
                int id = ((Number)iterator.next()).intValue();
                ClockSenseWidget.companion.updateWeatherViews(context, id, current, dailyDataResouce, locationModel);
            }
        }
    }

}
