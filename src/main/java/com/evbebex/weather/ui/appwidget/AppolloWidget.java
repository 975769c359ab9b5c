/*
 * Drives a 4x2 home-screen weather widget with a clock by turning current conditions, daily
 * forecasts and a location into RemoteViews. The framework's update callback and the widget's own
 * refresh button only hand widget ids to WeatherWorkScheduler, while the nested WidgetUpdater's
 * update methods build and push the full layout. Per-widget location keys in AppSettings decide
 * which widgets follow the shared location in updateAllWidgets, and they are cleared when a widget
 * is deleted. A refresh click comes back to this provider as a broadcast carrying the widget id;
 * showProgress and a delayed RefreshButtonTask then swap the progress bar and button through
 * partial updates.
 */
package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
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
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import kotlin.math.MathKt;

import weatherforecast.pro.weather.radar.R;

public final class AppolloWidget extends AppWidgetProvider {
    /**
     * Private action shared by bindRefreshIntent and onReceive; the broadcast intent names this
     * class explicitly, so it reaches this provider only.
     */
    private static final java.lang.String ACTION_REFRESH = "com.weather.channel.appwidget.clock.AppolloWidget.REFRSH";
    /**
     * The one shared WidgetUpdater instance, since its constructor is private; it keeps no fields,
     * so calls from any thread or callback see no shared state.
     */
    public static final com.evbebex.weather.ui.appwidget.AppolloWidget.WidgetUpdater Companion = new WidgetUpdater();

    @java.lang.Override()
    public void onUpdate(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.appwidget.AppWidgetManager appWidgetManager, @org.jetbrains.annotations.NotNull()
    int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // One update-type work request per id; nothing is rendered here, so the widget keeps its
        // last layout until the scheduled work updates it.
        for (int appWidgetId : appWidgetIds) {
            WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeUpdate(), appWidgetId);
        }
    }

    @java.lang.Override()
    public void onEnabled(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // The framework calls onEnabled only when the first instance of this provider is placed,
        // so these analytics events fire once per first placement, not once per widget.
        super.onEnabled(context);
        AnalyticsTracker.logEvent(AnalyticsTracker.instance, "\u6dfb\u52a0Widget", null, null, 6, null);
        AnalyticsTracker.instance.logEvent("Widget\u76f8\u5173", "\u6dfb\u52a0widget\u79cd\u7c7b", "appollo");
    }

    @java.lang.Override()
    public void onDeleted(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        AnalyticsTracker.logEvent(AnalyticsTracker.instance, "\u79fb\u9664Widget", null, null, 6, null);
        for (int appWidgetId : appWidgetIds) {
            // The key is read before it is cleared because the cleared value could no longer name
            // the work to remove; a null key marks a widget that followed the shared location and
            // has no per-location work.
            java.lang.String locationKey = AppSettings.INSTANCE.getWidgetLocationKey(appWidgetId);
            AppSettings.INSTANCE.setWidgetLocationKey(appWidgetId, null);
            if (locationKey != null) {
                WeatherWorkScheduler.INSTANCE.removeUnusedWidgetWork(locationKey);
            }
        }
    }

    @java.lang.Override()
    public void onReceive(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.content.Intent intent) {
        // With a null intent or action nothing runs, not even super.onReceive, so the framework's
        // update, enabled and deleted callbacks are dispatched only for intents that carry an
        // action.
        if (intent != null && intent.getAction() != null) {
            if (ACTION_REFRESH.equals(intent.getAction())) {
                int appWidgetId = intent.getIntExtra("appWidgetId", -1);
                // Ids of zero or below are ignored, which covers the -1 default when the extra is
                // missing.
                if (appWidgetId > 0) {
                    // Order: the progress bar is shown first, then a task restores the button
                    // after 2000 ms whether or not the refresh work has finished, then the
                    // refresh-type work is queued.
                    Companion.showProgress(context, appWidgetId);
                    // Bring the refresh button back after a short delay
                    RunnableExtensionsKt.delayRun(new RefreshButtonTask(context, appWidgetId), 2000L, null);
                    WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeRefresh(), appWidgetId);
                }
            }
            super.onReceive(context, intent);
        }
    }
    
    public AppolloWidget() {
        super();
    }
    
    public static final class WidgetUpdater {
        
        public final void updateAllWidgets(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.current.CurrentConditionBean current, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.forecast.DailyForecastsBean dailyDataResouce, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.locations.LocationBean locationModel) {
            // Only ids placed for this provider's component are included; an empty array leaves
            // nothing to update.
            int[] appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, AppolloWidget.class));
            // Only widgets without their own location follow the current location
            ArrayList<Integer> list = new ArrayList<>();
            for (int appWidgetId : appWidgetIds) {
                if (AppSettings.INSTANCE.getWidgetLocationKey(appWidgetId) == null) {
                    list.add(appWidgetId);
                }
            }
            // Each widget without its own key gets the same current, daily and location data.
            Iterator<Integer> iterator = list.iterator();
            while (iterator.hasNext()) {
                int appWidgetId = iterator.next();
                AppolloWidget.Companion.updateWidget(context, appWidgetId, current, dailyDataResouce, locationModel);
            }
        }
        
        public final void updateWidgetById(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.current.CurrentConditionBean resource, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.forecast.DailyForecastsBean dailyDataResouce, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.locations.LocationBean locationModel, int aimId) {
            int[] appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, AppolloWidget.class));
            // The target is rendered only if aimId is still one of this provider's ids; for
            // example, with ids {12, 15}, an aimId of 15 is updated and 20 is skipped, so a
            // removed widget or another provider's id does nothing.
            Integer found = null;
            for (int appWidgetId : appWidgetIds) {
                if (appWidgetId == aimId) {
                    found = appWidgetId;
                    break;
                }
            }
            if (found != null) {
                AppolloWidget.Companion.updateWidget(context, found, resource, dailyDataResouce, locationModel);
            }
        }
        
        public final void updateWidget(@org.jetbrains.annotations.NotNull()
        android.content.Context context, int appWidgetId, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.current.CurrentConditionBean current, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.forecast.DailyForecastsBean dailyDataResouce, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.locations.LocationBean locationModel) {
            // A fresh RemoteViews goes out through updateAppWidget at the end and replaces the
            // whole widget, so every view and click binding must be set again on each call.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            Calendar calendar = Calendar.getInstance();
            views.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isWidgetRefreshHidden() ? View.GONE : View.VISIBLE);
            // Clock views follow the location's time zone
            TimeZoneBean timeZone = locationModel.getTimeZone();
            if (timeZone != null) {
                java.lang.String name = timeZone.getName();
                if (name != null) {
                    // Each clock view's setTimeZone method is called by name with the location's
                    // zone name, so the clocks show that location's time instead of the device's.
                    views.setString(R.id.widget_minite, "setTimeZone", name);
                    views.setString(R.id.time_up, "setTimeZone", name);
                    views.setString(R.id.time_down, "setTimeZone", name);
                    views.setString(R.id.widget_hour, "setTimeZone", name);
                    views.setString(R.id.time_day, "setTimeZone", name);
                    TimeZoneBean locationTimeZone = locationModel.getTimeZone();
                    // The calendar gets the same zone so the AM/PM check below matches the clocks;
                    // if the zone or its name is null, the device's default zone stays in use.
                    calendar.setTimeZone(locationTimeZone != null ? locationTimeZone.getTimeZone() : null);
                }
            }
            // Exactly one of time_up and time_down is visible; for example, 14:30 in the
            // location's zone is PM, so time_down shows.
            if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                views.setViewVisibility(R.id.time_up, View.VISIBLE);
                views.setViewVisibility(R.id.time_down, View.GONE);
            } else {
                views.setViewVisibility(R.id.time_up, View.GONE);
                views.setViewVisibility(R.id.time_down, View.VISIBLE);
            }
            views.setTextViewText(R.id.city, locationModel.getLocationName());
            // A dateFormat of 0 puts the day first, so 5 March reads "05/03" before the weekday,
            // and any other value gives "03/05"; both the 12- and 24-hour patterns are set so the
            // device's 24-hour setting cannot pick a different one.
            if (AppSettings.INSTANCE.getDateFormat() == 0) {
                views.setCharSequence(R.id.time_day, "setFormat12Hour", "dd/MM   EE");
                views.setCharSequence(R.id.time_day, "setFormat24Hour", "dd/MM   EE");
            } else {
                views.setCharSequence(R.id.time_day, "setFormat12Hour", "MM/dd   EE");
                views.setCharSequence(R.id.time_day, "setFormat24Hour", "MM/dd   EE");
            }
            // hh shows 01 to 12 and kk shows 01 to 24, so 13:05 shows "01" or "13"; setting the
            // same pattern for both modes lets DateFormatter decide instead of the device setting.
            if (DateFormatter.INSTANCE.is12HourFormat()) {
                views.setCharSequence(R.id.widget_hour, "setFormat12Hour", "hh");
                views.setCharSequence(R.id.widget_hour, "setFormat24Hour", "hh");
            } else {
                views.setCharSequence(R.id.widget_hour, "setFormat12Hour", "kk");
                views.setCharSequence(R.id.widget_hour, "setFormat24Hour", "kk");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Tapping the hour or minute opens the clock intent; below KitKat these views get
                // no click handler.
                views.setOnClickPendingIntent(R.id.widget_minite,
                        PendingIntent.getActivity(context, 0, CommonUtil.INSTANCE.getClockIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
                views.setOnClickPendingIntent(R.id.widget_hour,
                        PendingIntent.getActivity(context, 0, CommonUtil.INSTANCE.getClockIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
            }
            // With no daily forecasts the max_min text is not set and keeps the layout's default.
            if (!dailyDataResouce.getDailyForecasts().isEmpty()) {
                DailyForecastItemBean bean = dailyDataResouce.getDailyForecasts().get(0);
                // A tempUnit of 0 picks Celsius and any other value Fahrenheit; the min is written
                // first, so a min of 12 and a max of 21 read "12°/21 °".
                if (AppSettings.INSTANCE.getTempUnit() == 0) {
                    java.lang.String maxMin = java.lang.String.format(Locale.getDefault(), "%d\u00b0/%d \u00b0",
                            bean.getTempMinC(), bean.getTempMaxC());
                    views.setTextViewText(R.id.max_min, maxMin);
                } else {
                    java.lang.String maxMin = java.lang.String.format(Locale.getDefault(), "%d\u00b0/%d \u00b0",
                            bean.getTempMinF(), bean.getTempMaxF());
                    views.setTextViewText(R.id.max_min, maxMin);
                }
            }
            views.setImageViewResource(R.id.img_icon, WeatherIcons.INSTANCE.getIconRes(current.getIconId(), current.isDayTime()));
            views.setTextViewText(R.id.des, current.getWeatherDesc());
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                // The current temperature is rounded to a whole number, so 21.6 shows as "22°".
                views.setTextViewText(R.id.temp, java.lang.String.valueOf(MathKt.roundToInt(current.getTempC())) + "\u00b0");
            } else {
                views.setTextViewText(R.id.temp, java.lang.String.valueOf(MathKt.roundToInt(current.getTempF())) + "\u00b0");
            }
            views.setOnClickPendingIntent(R.id.view_root, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
            // The refresh binding must be set again because this full update replaces the earlier
            // click handlers.
            bindRefreshIntent(context, views, appWidgetId);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        
        /**
         * 绑定刷新事件
         */
        public final void bindRefreshIntent(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        android.widget.RemoteViews remoteViews, int appWidgetId) {
            // The widget id is the request code because extras do not count when PendingIntents
            // are matched; with one shared code, FLAG_UPDATE_CURRENT would overwrite the id extra
            // and every widget's button would refresh the last id bound.
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh,
                    PendingIntent.getBroadcast(context, appWidgetId,
                            new Intent(context, AppolloWidget.class)
                                    .setAction(ACTION_REFRESH).putExtra("appWidgetId", appWidgetId),
                            PendingIntent.FLAG_UPDATE_CURRENT));
        }
        
        public final void showProgress(@org.jetbrains.annotations.NotNull()
        android.content.Context context, int appWidgetId) {
            // A partial update: only the two visibilities change, the rest of the widget stays.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
            // ly_progress, set in updateWidget, must be visible for this swap to show; when the
            // setting hides it, the toggle has no visible effect.
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
            views.setViewVisibility(R.id.btn_refresh, View.GONE);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views);
        }
        
        public final void showRefreshButton(@org.jetbrains.annotations.NotNull()
        android.content.Context context, int appWidgetId) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_apollo_4x2);
            // The reverse of showProgress, run by RefreshButtonTask after its delay.
            views.setViewVisibility(R.id.progress_bar, View.GONE);
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views);
        }
        
        private WidgetUpdater() {
            super();
        }
    }
}
