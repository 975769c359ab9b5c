/*
 * Drives a home-screen widget that shows the current condition, a clock and a short daily forecast
 * for one location. The system callbacks for update, delete and the refresh broadcast draw nothing
 * themselves; they hand each widget id to WeatherWorkScheduler. The Companion's updateWidget
 * builds the full layout and is reached here through updateAllWidgets or updateWidgetById. A
 * refresh tap swaps the refresh button for a progress bar, and a DelayedRefreshTask swaps it back
 * after a fixed two seconds, whether or not the work has finished. AppSettings keeps a location
 * key per widget, and widgets without one follow the location passed to updateAllWidgets.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

public final class WeatherTransparentDailyWidget
  extends AppWidgetProvider
{
  /**
   * The action that onReceive matches and that setRefreshClickIntent puts on the click intent, so
   * both sides must use this same constant.
   */
  @NotNull
  public static final String ACTION_REFRESH = "com.weather.channel.appwidget.WeatherTransparentDailyWidget.REFRSH";
  /**
   * The single instance, used for static-style access such as DelayedRefreshTask's call to
   * showRefreshButton.
   */
  public static final Companion Companion = new Companion();
  
  @Override
  public void onDeleted(@NotNull Context context, @NotNull int[] appWidgetIds) {
    super.onDeleted(context, appWidgetIds);
    // Logged once per onDeleted call, not once per removed widget id.
    AnalyticsTracker.instance.logEventValue("移除Widget", null, null);
    for (int widgetId : appWidgetIds) {
      // Read before it is cleared on the next line, because it is still needed afterwards to hand
      // the location to the scheduler.
      String location = AppSettings.INSTANCE.getWidgetLocationKey(widgetId);

      AppSettings.INSTANCE.setWidgetLocationKey(widgetId, null);
      if (location != null) {
        // Only widgets that had their own location pass anything on; widgets that follow the
        // shared location have no key and skip this.
        WeatherWorkScheduler.INSTANCE.removeUnusedWidgetWork(location);
      }
    }
  }
  
  @Override
  public void onEnabled(@NotNull Context context) {
    // AppWidgetProvider calls onEnabled when the first instance of this provider is placed, so
    // these events record adding the widget kind, not each copy of it.
    super.onEnabled(context);
    AnalyticsTracker.instance.logEventValue("添加Widget", null, null);
    AnalyticsTracker.instance.logEvent("Widget相关", "添加widget种类", "widget_transparent_daily");
  }
  
  @Override
  public void onReceive(@NotNull Context context, @Nullable Intent intent) {
    // Intents without an action return before super.onReceive, so they never reach the standard
    // onUpdate or onDeleted dispatch.
    if ((intent == null) || (intent.getAction() == null)) return;
    String action = intent.getAction();
    if (action != null && action.equals(ACTION_REFRESH)) {
      // The default of -1 marks a missing extra; the check below also rejects 0, the invalid
      // widget id.
      int widgetId = intent.getIntExtra("appWidgetId", -1);
      if (widgetId > 0) {
        // Order matters: the progress bar shows first, the button comes back after 2000 ms, and
        // only then is the refresh work queued for this id.
        Companion.showProgress(context, widgetId);
        RunnableExtensionsKt.delayRun(new DelayedRefreshTask(context, widgetId), 2000L, null);
        WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeRefresh(), widgetId);
      }
    }
    // Standard widget broadcasts fall through to here and are routed to onUpdate, onDeleted or
    // onEnabled; the custom refresh action is not one of them, which is why it is handled above.
    super.onReceive(context, intent);
  }
  
  @Override
  public void onUpdate(@NotNull Context context, @NotNull AppWidgetManager appWidgetManager, @NotNull int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    for (int widgetId : appWidgetIds) {
      // Each id gets its own update-type work request; the drawing happens later through
      // updateWidget.
      WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeUpdate(), widgetId);
    }
  }
  
  public static final class Companion
  {

    /**
     * Private, so the static field is the only instance.
     */
    private Companion() {}

    /**
     * The broadcast targets this provider class, so a tap arrives in onReceive with ACTION_REFRESH
     * and the widget id.
     */
    public final void setRefreshClickIntent(@NotNull Context context, @NotNull RemoteViews remoteViews, int widgetId) {
      // Using widgetId as the request code keeps one PendingIntent per widget. Intents differing
      // only in extras would otherwise share one. FLAG_UPDATE_CURRENT replaces
      // the extras of an existing one.
      remoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, widgetId, new Intent(context, WeatherTransparentDailyWidget.class).setAction(ACTION_REFRESH).putExtra("appWidgetId", widgetId), PendingIntent.FLAG_UPDATE_CURRENT));
    }
      
    /**
     * partiallyUpdateAppWidget merges just these two visibility changes into what is already
     * shown, leaving text and icons alone; a full update with this bare RemoteViews would replace
     * the content with an empty layout.
     */
    public final void showRefreshButton(@NotNull Context context, int widgetId) {
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
      views.setViewVisibility(R.id.progress_bar, View.GONE);
      views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
      AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views);
    }
      
    /**
     * The mirror of showRefreshButton, with the same partial-update reason.
     */
    public final void showProgress(@NotNull Context context, int widgetId) {
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
      views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
      views.setViewVisibility(R.id.btn_refresh, View.GONE);
      AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views);
    }
      
    /**
     * Builds the whole layout from scratch and sends it with updateAppWidget, which replaces what
     * was shown, so every view and click intent must be set here.
     */
    public final void updateWidget(@NotNull Context context, int widgetId, @NotNull CurrentConditionBean current, @NotNull DailyForecastsBean dailyDataResouce, @NotNull LocationBean locationModel) {
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);

      // The setting hides the whole progress container, not only the button.
      views.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isWidgetRefreshHidden() ? View.GONE : View.VISIBLE);
      views.setTextViewText(R.id.tv_city_touming, (CharSequence)locationModel.getLocationName());
      TimeZoneBean timeZoneBean = locationModel.getTimeZone();
      if (timeZoneBean != null) {
        String zoneName = timeZoneBean.getName();
        if (zoneName != null) {
          views.setString(R.id.widget_clock, "setTimeZone", zoneName);
          views.setString(R.id.widget_week_touming, "setTimeZone", zoneName);
        }
      }
      // This zone formats the weekday labels below and falls back to the device default when the
      // location has no zone or the zone yields null.
      TimeZoneBean locationZone = locationModel.getTimeZone();
      TimeZone timeZone;
      if (locationZone == null || (timeZone = locationZone.getTimeZone()) == null) {
        timeZone = TimeZone.getDefault();
      }
      // The setTimeZone calls are repeated for every location: when a zone exists its name is set
      // twice, and otherwise null is passed.
      views.setString(R.id.widget_clock, "setTimeZone", locationZone != null ? locationZone.getName() : null);
      views.setString(R.id.widget_week_touming, "setTimeZone", locationZone != null ? locationZone.getName() : null);
      // Any nonzero date-format setting gives month-first and 0 gives day-first; both 12- and
      // 24-hour patterns get the same string, so the system time setting does not change the date
      // text.
      if (AppSettings.INSTANCE.getDateFormat() != 0) {
        views.setCharSequence(R.id.widget_week_touming, "setFormat12Hour", (CharSequence)"MM/dd   EE");
        views.setCharSequence(R.id.widget_week_touming, "setFormat24Hour", (CharSequence)"MM/dd   EE");
      }
      else {
        views.setCharSequence(R.id.widget_week_touming, "setFormat12Hour", (CharSequence)"dd/MM   EE");
        views.setCharSequence(R.id.widget_week_touming, "setFormat24Hour", (CharSequence)"dd/MM   EE");
      }
      // The app's own 12-hour choice picks the pattern, set on both slots so the system setting is
      // ignored: hh runs 01 to 12, kk runs 01 to 24.
      if (DateFormatter.INSTANCE.is12HourFormat()) {
        views.setCharSequence(R.id.widget_clock, "setFormat12Hour", (CharSequence)"hh:mm");
        views.setCharSequence(R.id.widget_clock, "setFormat24Hour", (CharSequence)"hh:mm");
      } else {
        views.setCharSequence(R.id.widget_clock, "setFormat12Hour", (CharSequence)"kk:mm");
        views.setCharSequence(R.id.widget_clock, "setFormat24Hour", (CharSequence)"kk:mm");
      }
      // With no forecasts the header range and grid are left as the layout defines them.
      if (!dailyDataResouce.getDailyForecasts().isEmpty()) {
        // Clears the grid so it holds only the items added below.
        views.removeAllViews(R.id.grid_daily_weather_touming);
        // the first day fills the header, up to four more become list items
        int count = Math.min(5, dailyDataResouce.getDailyForecasts().size());
        // For example, three forecasts give count 3: day 0 fills the header and days 1 and 2
        // become two list items.
        for (int index = 0; index < count; index++) {
          DailyForecastItemBean dayBean = (DailyForecastItemBean)dailyDataResouce.getDailyForecasts().get(index);
          if (index == 0) {
            // Unit 0 selects the Celsius fields and any other value selects Fahrenheit; the same
            // rule holds for the list items and the current temperature.
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
              // The header uses the default locale and the items use Locale.ENGLISH, which keeps
              // ASCII digits there even when the device locale uses other digits.
              String minMax = String.format(Locale.getDefault(), "%d° ~ %d °", dayBean.getTempMinC(), dayBean.getTempMaxC());
              views.setTextViewText(R.id.tv_temp_max_min_touming, (CharSequence)minMax);
            } else {
              String minMax = String.format(Locale.getDefault(), "%d° ~ %d °", dayBean.getTempMinF(), dayBean.getTempMaxF());
              views.setTextViewText(R.id.tv_temp_max_min_touming, (CharSequence)minMax);
            }
          } else {
            RemoteViews itemViews = new RemoteViews(context.getPackageName(), R.layout.widget_daily_transparent_item);
            // Formatted in the location's zone so the weekday matches the location's calendar day.
            itemViews.setTextViewText(R.id.tv_week_day_touming, (CharSequence)DateFormatter.INSTANCE.formatWeekDay(dayBean.getEpochDateMillis(), timeZone));
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
              String itemTemp = String.format(Locale.ENGLISH, "%d°/%d°", dayBean.getTempMinC(), dayBean.getTempMaxC());
              itemViews.setTextViewText(R.id.tv_item_temp_touming, (CharSequence)itemTemp);
            } else {
              String itemTemp = String.format(Locale.ENGLISH, "%d°/%d°", dayBean.getTempMinF(), dayBean.getTempMaxF());
              itemViews.setTextViewText(R.id.tv_item_temp_touming, (CharSequence)itemTemp);
            }
            // List icons always use the daytime variant, unlike the current icon below.
            itemViews.setImageViewResource(R.id.img_weather_item_icon_touming, WeatherIcons.INSTANCE.getIconRes(dayBean.getDayIcon(), true));
            views.addView(R.id.grid_daily_weather_touming, itemViews);
          }
        }
      }
      views.setTextViewText(R.id.tv_weather_desc_touming, (CharSequence)current.getWeatherDesc());
      if (AppSettings.INSTANCE.getTempUnit() == 0) {
        // roundToInt rounds ties toward positive infinity, so 21.5 shows as "22°" and -0.5 as
        // "0°".
        views.setTextViewText(R.id.tv_temp_value_touming, (CharSequence)(String.valueOf(MathKt.roundToInt(current.getTempC())) + "°"));
      } else {
        views.setTextViewText(R.id.tv_temp_value_touming, (CharSequence)(String.valueOf(MathKt.roundToInt(current.getTempF())) + "°"));
      }
      views.setImageViewResource(R.id.img_weather_icon_touming, WeatherIcons.INSTANCE.getIconRes(current.getIconId(), current.isDayTime()));
      // A tap anywhere on the content area opens the main activity through its pending intent.
      views.setOnClickPendingIntent(R.id.ly_content_touming, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
      // Re-attached on every full update because updateAppWidget drops earlier click handlers
      // along with the old views.
      setRefreshClickIntent(context, views, widgetId);
      AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
    }

    public final void updateAllWidgets(@NotNull Context context, @Nullable CurrentConditionBean bean, @NotNull DailyForecastsBean dailyDataResouce, @NotNull LocationBean locationModel)
    {
      // A missing current condition leaves every widget as it was.
      if (bean == null)
        return;
      // Only ids of this provider class are returned, not those of other widget kinds in the app.
      int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherTransparentDailyWidget.class));
      // only widgets without a location of their own follow the given location
      ArrayList<Integer> widgetIds = new ArrayList<>();
      for (int widgetId : appWidgetIds) {
        if (AppSettings.INSTANCE.getWidgetLocationKey(widgetId) == null) {
          widgetIds.add(widgetId);
        }
      }
      // Ids are collected first and then drawn, each with the same shared data.
      for (int widgetId : widgetIds) {
        updateWidget(context, widgetId, bean, dailyDataResouce, locationModel);
      }
    }
      
    /**
     * Draws only if the id still belongs to this provider, so a stale id, such as one from a
     * deleted widget, is ignored.
     */
    public final void updateWidgetById(@NotNull Context context, @NotNull CurrentConditionBean resource, @NotNull DailyForecastsBean dailyDataResouce, @NotNull LocationBean locationModel, int widgetId)
    {
      int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherTransparentDailyWidget.class));
      Integer foundId = null;
      for (int id : appWidgetIds) {
        if (id == widgetId) {
          foundId = id;
          break;
        }
      }
      if (foundId != null)
      {
        updateWidget(context, foundId.intValue(), resource, dailyDataResouce, locationModel);
      }
    }
  }
}
