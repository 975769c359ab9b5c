/*
 * Renders a home-screen widget showing current conditions, today's temperature range and up to
 * four following days, and handles its refresh button. Lifecycle callbacks from AppWidgetProvider
 * hand work to WeatherWorkScheduler, while the Companion methods build RemoteViews from
 * CurrentConditionBean, DailyForecastsBean and LocationBean and push them to AppWidgetManager. A
 * refresh tap arrives as a broadcast carrying REFRESH_ACTION and the widget id. That broadcast
 * swaps the button for a progress bar and queues refresh work, and RefreshTask later swaps them
 * back. Widgets with no location key stored in AppSettings follow the data passed to
 * updateAllWidgets; others are redrawn only by id.
 */
package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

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

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.math.MathKt;

import weatherforecast.pro.weather.radar.R;

/**
 * Implementation of App Widget functionality.
 */
public final class WeatherDailyWidget extends AppWidgetProvider {
    
    /**
     * Matched in onReceive and set on the refresh PendingIntent by bindRefreshClick, so both uses
     * must keep the same string.
     */
    private static final String REFRESH_ACTION = "com.weather.channel.appwidget.WeatherDailyWidget.REFRSH";
    /**
     * Static holder for the rendering helpers, called from this class and from RefreshTask.
     */
    public static final Companion Companion = new Companion();
    
    public WeatherDailyWidget() {
        super();
    }
    
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        AnalyticsTracker.logEvent(AnalyticsTracker.instance, "\u79fb\u9664Widget", null, null, 6, null);
        // For each removed widget, the stored location key is read and then cleared, and the
        // scheduler gets the key only if one was set; widgets following the shared location have
        // no key to pass.
        for (int appWidgetId : appWidgetIds) {
            String locationKey = AppSettings.INSTANCE.getWidgetLocationKey(appWidgetId);
            AppSettings.INSTANCE.setWidgetLocationKey(appWidgetId, null);
            if (locationKey != null) {
                WeatherWorkScheduler.INSTANCE.removeUnusedWidgetWork(locationKey);
            }
        }
    }
    
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // AppWidgetProvider calls onEnabled when the first instance of this provider is placed;
        // only analytics events are logged here.
        AnalyticsTracker.logEvent(AnalyticsTracker.instance, "\u6dfb\u52a0Widget", null, null, 6, null);
        AnalyticsTracker.instance.logEvent("Widget\u76f8\u5173", "\u6dfb\u52a0widget\u79cd\u7c7b", "widget_daily");
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            if (REFRESH_ACTION.equals(action)) {
                int appWidgetId = intent.getIntExtra("appWidgetId", -1);
                // The id defaults to -1 when the extra is missing, and this check also rejects 0,
                // the platform's invalid widget id, so such a broadcast changes nothing.
                if (appWidgetId > 0) {
                    // showProgress and the delayed RefreshTask only toggle the button and bar
                    // through partial updates; the refresh work scheduled next is what delivers
                    // new data.
                    Companion.showProgress(context, appWidgetId);
                    // Restore the refresh button after a delay
                    RunnableExtensionsKt.delayRun(new RefreshTask(context, appWidgetId), 2000L, null);
                    WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeRefresh(), appWidgetId);
                }
            }
            // Passed on so AppWidgetProvider still dispatches the standard widget broadcasts to
            // onUpdate, onDeleted and onEnabled.
            super.onReceive(context, intent);
        }
    }
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each id gets its own update-type work request; no views are drawn here.
        for (int appWidgetId : appWidgetIds) {
            WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeUpdate(), appWidgetId);
        }
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        /**
         * Partial update that changes only the progress bar and button visibility, leaving the
         * rest of the last full layout untouched; it reverses showProgress.
         */
        public final void showRefreshButton(Context context, int appWidgetId) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_daily);
            views.setViewVisibility(R.id.progress_bar, View.GONE);
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views);
        }
        
        /**
         * Builds a complete RemoteViews and replaces the widget's whole layout with
         * updateAppWidget, so every text, image and click handler must be set again here,
         * including the refresh click through bindRefreshClick. The location's time zone drives
         * both the date view and the weekday labels.
         */
        public final void updateWidget(Context context, int appWidgetId, CurrentConditionBean current,
                DailyForecastsBean dailyDataResouce, LocationBean locationModel) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_daily);
            // The whole progress and refresh area is hidden when the user setting asks for it.
            views.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isWidgetRefreshHidden() ? View.GONE : View.VISIBLE);
            TimeZoneBean timeZoneBean = locationModel.getTimeZone();
            TimeZone timeZone;
            if (timeZoneBean != null) {
                timeZone = timeZoneBean.getTimeZone();
            } else {
                timeZone = null;
            }
            TimeZoneBean zoneBean = locationModel.getTimeZone();
            if (zoneBean != null) {
                String name = zoneBean.getName();
                if (name != null) {
                    // RemoteViews calls setTimeZone by name on the widget_date view, so that view
                    // must offer such a method, as TextClock does; without a zone name the view
                    // keeps its own zone.
                    views.setString(R.id.widget_date, "setTimeZone", name);
                }
            }
            views.setTextViewText(R.id.tv_city, locationModel.getLocationName());
            // Falls back to the device zone so formatWeekDay below always receives a non-null
            // zone.
            if (timeZone == null) {
                timeZone = TimeZone.getDefault();
            }
            // Date format 0 puts the day before the month, any other value the month first; the
            // 12- and 24-hour patterns are set alike so the date looks the same whatever the
            // device clock setting.
            if (AppSettings.INSTANCE.getDateFormat() == 0) {
                views.setCharSequence(R.id.widget_date, "setFormat12Hour", "dd/MM   EE");
                views.setCharSequence(R.id.widget_date, "setFormat24Hour", "dd/MM   EE");
            } else {
                views.setCharSequence(R.id.widget_date, "setFormat12Hour", "MM/dd   EE");
                views.setCharSequence(R.id.widget_date, "setFormat24Hour", "MM/dd   EE");
            }
            // With an empty forecast list the grid keeps what the layout provides and the header
            // range is not set.
            if (!dailyDataResouce.getDailyForecasts().isEmpty()) {
                // Cleared first so the new rows are not appended after existing children.
                views.removeAllViews(R.id.grid_daily_weather);
                // The first forecast fills the header and the rest become rows, so at most four
                // rows are added: seven forecasts give count 5, a header plus rows 1 to 4; a
                // single forecast gives only the header and an empty grid.
                int count = Math.min(5, dailyDataResouce.getDailyForecasts().size());
                for (int index = 0; index < count; index++) {
                    DailyForecastItemBean bean = dailyDataResouce.getDailyForecasts().get(index);
                    if (index == 0) {
                        // Today's range goes into the header
                        if (AppSettings.INSTANCE.getTempUnit() == 0) {
                            String text = String.format(Locale.getDefault(), "%d\u00b0 ~ %d \u00b0",
                                    bean.getTempMinC(), bean.getTempMaxC());
                            views.setTextViewText(R.id.tv_temp_max_min, text);
                        } else {
                            String text = String.format(Locale.getDefault(), "%d\u00b0 ~ %d \u00b0",
                                    bean.getTempMinF(), bean.getTempMaxF());
                            views.setTextViewText(R.id.tv_temp_max_min, text);
                        }
                    } else {
                        RemoteViews itemViews = new RemoteViews(context.getPackageName(), R.layout.widget_item_daily);
                        itemViews.setTextViewText(R.id.tv_week_day, DateFormatter.INSTANCE.formatWeekDay(bean.getEpochDateMillis(), timeZone));
                        if (AppSettings.INSTANCE.getTempUnit() == 0) {
                            // Rows format with Locale.ENGLISH while the header uses the default
                            // locale, so row digits are always ASCII.
                            String text = String.format(Locale.ENGLISH, "%d\u00b0/%d\u00b0",
                                    bean.getTempMinC(), bean.getTempMaxC());
                            itemViews.setTextViewText(R.id.tv_item_temp, text);
                        } else {
                            String text = String.format(Locale.ENGLISH, "%d\u00b0/%d\u00b0",
                                    bean.getTempMinF(), bean.getTempMaxF());
                            itemViews.setTextViewText(R.id.tv_item_temp, text);
                        }
                        // Forecast rows always use the daytime icon variant.
                        itemViews.setImageViewResource(R.id.img_weather_item_icon, WeatherIcons.INSTANCE.getIconRes(bean.getDayIcon(), true));
                        views.addView(R.id.grid_daily_weather, itemViews);
                    }
                }
            }
            views.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                // roundToInt rounds to the nearest whole degree, ties upward: 21.5 becomes 22 and
                // 21.4 becomes 21.
                views.setTextViewText(R.id.tv_temp_value, String.valueOf(MathKt.roundToInt(current.getTempC())) + "\u00b0");
            } else {
                views.setTextViewText(R.id.tv_temp_value, String.valueOf(MathKt.roundToInt(current.getTempF())) + "\u00b0");
            }
            views.setImageViewResource(R.id.img_weather_icon, WeatherIcons.INSTANCE.getIconRes(current.getIconId(), current.isDayTime()));
            AppWidgetConfig config = AppWidgetConfig.INSTANCE;
            // The stored alpha is treated as a fraction and scaled to a truncated whole percent:
            // 0.5 gives 50, 0.96 gives 96.
            int alphaPercent = (int) (config.getBackgroundAlpha(appWidgetId) * 100.0F);
            // At 95 percent or more the background is shown with no alpha applied.
            if (alphaPercent >= 95) {
                views.setViewVisibility(R.id.img_weather_bg, View.VISIBLE);
                views.setImageViewResource(R.id.img_weather_bg, WeatherIcons.INSTANCE.getBackgroundRes(current.getIconId(), current.isDayTime()));
            } else if (alphaPercent <= 5) {
                views.setViewVisibility(R.id.img_weather_bg, View.GONE);
            } else {
                views.setViewVisibility(R.id.img_weather_bg, View.VISIBLE);
                views.setImageViewResource(R.id.img_weather_bg, WeatherIcons.INSTANCE.getBackgroundRes(current.getIconId(), current.isDayTime()));
                // ImageView.setAlpha(int) takes a value between 0 and 255
                views.setInt(R.id.img_weather_bg, "setAlpha", (int) (config.getBackgroundAlpha(appWidgetId) * 255.0F));
            }
            // Taps anywhere on the root fire the pending intent that MainActivity.Companion builds
            // with the ACTION_WIDGET tag.
            views.setOnClickPendingIntent(R.id.view_widget_root, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
            bindRefreshClick(context, views, appWidgetId);
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
        }
        
        /**
         * The widget id is the request code, so each widget gets its own PendingIntent instead of
         * sharing one whose extras name a single widget; FLAG_UPDATE_CURRENT refreshes the extras
         * of an existing one. The explicit component sends the broadcast to this provider's
         * onReceive.
         */
        public final void bindRefreshClick(Context context, RemoteViews remoteViews, int appWidgetId) {
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh,
                    PendingIntent.getBroadcast(context, appWidgetId,
                    new Intent(context, WeatherDailyWidget.class)
                    .setAction(REFRESH_ACTION).putExtra("appWidgetId", appWidgetId),
                    PendingIntent.FLAG_UPDATE_CURRENT));
        }
        
        public final void updateAllWidgets(Context context, CurrentConditionBean current,
                DailyForecastsBean dailyDataResouce, LocationBean locationModel) {
            int[] appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, WeatherDailyWidget.class));
            // Only widgets without a fixed location follow this data
            ArrayList<Integer> list = new ArrayList<>();
            for (int appWidgetId : appWidgetIds) {
                if (AppSettings.INSTANCE.getWidgetLocationKey(appWidgetId) == null) {
                    list.add(appWidgetId);
                }
            }
            // Each matching widget gets the same data and a full redraw through updateWidget.
            for (int appWidgetId : list) {
                WeatherDailyWidget.Companion.updateWidget(context, appWidgetId, current, dailyDataResouce, locationModel);
            }
        }
        
        public final void updateWidgetById(Context context, CurrentConditionBean resource,
                DailyForecastsBean dailyDataResouce, LocationBean locationModel, int widgetId) {
            // The id is first checked against this provider's live widgets, so a removed or
            // unknown id is ignored rather than drawn.
            int[] appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, WeatherDailyWidget.class));
            Integer found = null;
            for (int appWidgetId : appWidgetIds) {
                if (appWidgetId == widgetId) {
                    found = appWidgetId;
                    break;
                }
            }
            if (found != null) {
                WeatherDailyWidget.Companion.updateWidget(context, found, resource, dailyDataResouce, locationModel);
            }
        }
        
        /**
         * Partial update that hides the refresh button behind the progress bar while a refresh
         * runs; showRefreshButton undoes it.
         */
        public final void showProgress(Context context, int appWidgetId) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_daily);
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
            views.setViewVisibility(R.id.btn_refresh, View.GONE);
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views);
        }
    }
}
