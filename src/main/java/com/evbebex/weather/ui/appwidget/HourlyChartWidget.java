/*
 * Draws a 4x2 widget with a clock in the location's time zone, the place, the current icon,
 * description and temperature, today's range, and a row of sampled hours under a temperature chart
 * bitmap. onUpdate and a refresh tap only queue work with WeatherWorkScheduler; drawing comes
 * through the Companion's update, which skips widgets with their own location key, or through
 * updateWidgetById, and both end in updateWidget. The Companion keeps one HourlyChartBitmaps for
 * every draw, and the same sampled hours feed both the labelled columns and the chart, in the same
 * order.
 */
package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.AnalyticsTracker;
import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.views.HourlyChartBitmaps;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

/**
 * 4x2 widget with the current weather above a chart of the coming hours' temperatures: every
 * third hour, at most six, as in the hourly chart notification.
 */
public final class HourlyChartWidget extends AppWidgetProvider {
    /**
     * Shared by bindRefreshIntent and onReceive; the two must stay equal for the refresh button to
     * work.
     */
    private static final String REFRESH_ACTION = "com.weather.channel.appwidget.HourlyChartWidget.REFRSH";
    public static final Companion Companion = new Companion();

    @Override
    public void onEnabled(@NotNull Context context) {
        super.onEnabled(context);
        AnalyticsTracker.logEvent(AnalyticsTracker.instance, "\u6dfb\u52a0Widget", null, null, 6, null);
        AnalyticsTracker.instance.logEvent("Widget\u76f8\u5173", "\u6dfb\u52a0widget\u79cd\u7c7b", "hourly_chart");
    }

    @Override
    public void onDeleted(@NotNull Context context, @NotNull int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        AnalyticsTracker.logEvent(AnalyticsTracker.instance, "\u79fb\u9664Widget", null, null, 6, null);
        // The key is read before it is cleared, so the work of that location can be released.
        for (int appWidgetId : appWidgetIds) {
            String locationKey = AppSettings.INSTANCE.getWidgetLocationKey(appWidgetId);
            AppSettings.INSTANCE.setWidgetLocationKey(appWidgetId, null);
            if (locationKey != null) {
                // Only the location key reaches the scheduler; a widget without its own key has
                // nothing to release.
                WeatherWorkScheduler.INSTANCE.removeUnusedWidgetWork(locationKey);
            }
        }
    }

    @Override
    public void onUpdate(@NotNull Context context, @NotNull AppWidgetManager appWidgetManager, @NotNull int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeUpdate(), appWidgetId);
        }
    }

    @Override
    public void onReceive(@NotNull Context context, @Nullable Intent intent) {
        if (intent != null && intent.getAction() != null) {
            if (REFRESH_ACTION.equals(intent.getAction())) {
                int appWidgetId = intent.getIntExtra("appWidgetId", -1);
                // Rejects the -1 default and 0, the platform's invalid widget id, so a refresh
                // intent without an id only goes on to the dispatch below.
                if (appWidgetId > 0) {
                    Companion.showProgress(context, appWidgetId);
                    // bring the refresh button back after a short delay
                    RunnableExtensionsKt.delayRun(new RefreshButtonTask(context, appWidgetId, HourlyChartWidget.class), 2000L, null);
                    // Queued after the spinner is shown; the refresh type is queued only from this
                    // tap path, while onUpdate queues the update type.
                    WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeRefresh(), appWidgetId);
                }
            }
            super.onReceive(context, intent);
        }
    }

    public static final class Companion {
        /**
         * One chart helper lives on the Companion singleton and is reused for every widget and
         * every draw, so whatever it keeps between calls is shared by all of them.
         */
        private final HourlyChartBitmaps hourlyChartBitmaps = new HourlyChartBitmaps();

        private Companion() {
        }

        /**
         * Draws the widgets that have no location of their own.
         */
        public final void update(@NotNull Context context, @NotNull CurrentConditionBean current, @NotNull List<HourlyForecastBean> hourly, @NotNull DailyForecastsBean daily, @NotNull LocationBean locationModel) {
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, HourlyChartWidget.class));
            for (int appWidgetId : appWidgetIds) {
                if (AppSettings.INSTANCE.getWidgetLocationKey(appWidgetId) == null) {
                    updateWidget(context, appWidgetId, current, hourly, daily, locationModel);
                }
            }
        }

        /**
         * Draws the widget only while it is one of this provider's.
         */
        public final void updateWidgetById(@NotNull Context context, @NotNull CurrentConditionBean current, @NotNull List<HourlyForecastBean> hourly, @NotNull DailyForecastsBean daily, @NotNull LocationBean locationModel, int appWidgetId) {
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, HourlyChartWidget.class));
            // Any id may be passed; drawing only ids this provider owns keeps a classic 4x1 widget
            // from getting this layout, and an unknown id draws nothing.
            for (int id : appWidgetIds) {
                if (id == appWidgetId) {
                    updateWidget(context, id, current, hourly, daily, locationModel);
                    return;
                }
            }
        }

        /**
         * Builds the whole widget and replaces it with updateAppWidget, so every view and both
         * click handlers are set again on each call.
         */
        public final void updateWidget(@NotNull Context context, int appWidgetId, @NotNull CurrentConditionBean current, @NotNull List<HourlyForecastBean> hourly, @NotNull DailyForecastsBean daily, @NotNull LocationBean locationModel) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_hourly_chart);
            views.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isWidgetRefreshHidden() ? View.GONE : View.VISIBLE);
            // The stored opacity, 0.5 by default, times 255 and truncated gives alpha 127 on an
            // otherwise black background.
            views.setInt(R.id.widget_root, "setBackgroundColor",
                    Color.argb((int) (AppWidgetConfig.INSTANCE.getBackgroundAlpha(appWidgetId) * 255.0F), 0, 0, 0));
            // Without a zone name the clock keeps the device's time zone.
            TimeZoneBean timeZoneBean = locationModel.getTimeZone();
            // The clock gets the zone's name, while the hour labels below use the zone object
            // itself; both are null for a location without a zone.
            views.setString(R.id.tc_time, "setTimeZone", timeZoneBean != null ? timeZoneBean.getName() : null);
            TimeZone timeZone = timeZoneBean != null ? timeZoneBean.getTimeZone() : null;
            // Here one clock carries the am/pm marker inline as "h:mm aa"; both TextClock patterns
            // are set alike so the app's choice overrides the device's 24-hour setting.
            if (DateFormatter.INSTANCE.is12HourFormat()) {
                views.setCharSequence(R.id.tc_time, "setFormat12Hour", "h:mm aa");
                views.setCharSequence(R.id.tc_time, "setFormat24Hour", "h:mm aa");
            } else {
                views.setCharSequence(R.id.tc_time, "setFormat12Hour", "kk:mm");
                views.setCharSequence(R.id.tc_time, "setFormat24Hour", "kk:mm");
            }
            views.setTextViewText(R.id.tv_location, locationModel.getLocationName());
            views.setImageViewResource(R.id.img_icon, WeatherIcons.INSTANCE.getIconRes(current.getIconId(), current.isDayTime()));
            views.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
            // Read once and used for both the current temperature and today's range; 0 is Celsius,
            // anything else Fahrenheit.
            boolean celsius = AppSettings.INSTANCE.getTempUnit() == 0;
            views.setTextViewText(R.id.tv_temp, String.valueOf(MathKt.roundToInt(celsius ? current.getTempC() : current.getTempF())) + "\u00b0");
            // Today's range, minimum first
            if (!daily.getDailyForecasts().isEmpty()) {
                DailyForecastItemBean today = daily.getDailyForecasts().get(0);
                views.setTextViewText(R.id.tv_temp_max_min, String.format(Locale.getDefault(), "%d\u00b0 / %d\u00b0",
                        celsius ? today.getTempMinC() : today.getTempMinF(), celsius ? today.getTempMaxC() : today.getTempMaxF()));
            }
            // Every third hour, at most six: one column each under the chart
            List<HourlyForecastBean> hours = new ArrayList<>();
            // The index moves in steps of three and the loop stops at six picks or the list's end:
            // 24 hours give indices 0, 3, 6, 9, 12 and 15; 7 hours give 0, 3 and 6; an empty list
            // gives no columns and an empty list to the chart.
            for (int index = 0; index < hourly.size() && hours.size() < 6; index += 3) {
                hours.add(hourly.get(index));
            }
            // Clears any children the layout gives ly_hours, so the row holds exactly one item per
            // sampled hour.
            views.removeAllViews(R.id.ly_hours);
            // 12-hour labels show only the hour and marker, such as "3 PM", while 24-hour labels
            // show "15:00"; both are formatted in the location's zone.
            String timeFormat = DateFormatter.INSTANCE.is12HourFormat() ? "h a" : "HH:mm";
            for (HourlyForecastBean hour : hours) {
                RemoteViews item = new RemoteViews(context.getPackageName(), R.layout.widget_hourly_chart_item);
                item.setTextViewText(R.id.tv_item_time, DateFormatter.INSTANCE.format(hour.getEpochDateMillies(), timeFormat, timeZone));
                // Each column's icon uses that hour's own icon number and daylight flag, so a
                // clear hour after dark gets the clear-night icon.
                item.setImageViewResource(R.id.img_item_icon, WeatherIcons.INSTANCE.getIconRes(hour.getWeatherIcon(), hour.isDaylight()));
                views.addView(R.id.ly_hours, item);
            }
            // The chart gets the same sampled list as the columns, in the same order; the bitmap
            // travels inside the RemoteViews to the launcher, so its size counts toward the size
            // limit on a widget update.
            views.setImageViewBitmap(R.id.img_chart, hourlyChartBitmaps.createChartBitmap(hours));
            views.setOnClickPendingIntent(R.id.widget_root, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
            bindRefreshIntent(context, views, appWidgetId);
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
        }

        /**
         * Explicit intent back to this provider with the id as the extra onReceive reads;
         * FLAG_UPDATE_CURRENT rewrites the extras of a matching existing intent.
         */
        private void bindRefreshIntent(Context context, RemoteViews views, int appWidgetId) {
            // One PendingIntent per widget: the widget id is the request code.
            views.setOnClickPendingIntent(R.id.btn_refresh,
                    PendingIntent.getBroadcast(context, appWidgetId,
                            new Intent(context, HourlyChartWidget.class).putExtra("appWidgetId", appWidgetId)
                                    .setAction(REFRESH_ACTION), PendingIntent.FLAG_UPDATE_CURRENT));
        }

        /**
         * Partial update on the same layout: only the spinner and button change, and the drawn
         * weather, chart included, stays.
         */
        private void showProgress(Context context, int appWidgetId) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_hourly_chart);
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
            views.setViewVisibility(R.id.btn_refresh, View.GONE);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views);
        }

        public final void showRefreshButton(@NotNull Context context, int appWidgetId) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_hourly_chart);
            views.setViewVisibility(R.id.progress_bar, View.GONE);
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views);
        }
    }
}
