package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.AnalyticsTracker;
import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import weatherforecast.pro.weather.radar.R;

/**
 * Classic 4x2 weather widget.
 */
@Metadata(bv = {1, 0, 3},
   k = 1,
   mv = {1, 1, 16},
   d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0015\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00102\u00020\u0001:\u0001\u0010B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\u001a\u0010\n\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J \u0010\r\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0007\u001a\u00020\bH\u0016\u00a8\u0006\u0011",
   d2 = {"Lcom/evbebex/weather/ui/appwidget/CWeatherWidget42;", "Landroid/appwidget/AppWidgetProvider;",
         "()V", "onDeleted", "", "context", "Landroid/content/Context;",
         "appWidgetIds", "", "onEnabled", "onReceive", "intent", "Landroid/content/Intent;",
         "onUpdate", "appWidgetManager", "Landroid/appwidget/AppWidgetManager;", "Companion",
         "app_release"})
public final class CWeatherWidget42 extends android.appwidget.AppWidgetProvider {
  private static final java.lang.String refreshAction = "com.weather.channel.appwidget.ClassicWeatherWidget42.REFRSH";
  public static final com.evbebex.weather.ui.appwidget.CWeatherWidget42.Companion Companion = new com.evbebex.weather.ui.appwidget.CWeatherWidget42.Companion();
  
  @java.lang.Override()
  public void onEnabled(@org.jetbrains.annotations.NotNull()
  android.content.Context context) {
    super.onEnabled(context);
    AnalyticsTracker.logEvent(AnalyticsTracker.instance, "\u6dfb\u52a0Widget", null, null, 6, null);
    AnalyticsTracker.instance.logEvent("Widget\u76f8\u5173", "\u6dfb\u52a0widget\u79cd\u7c7b", "classic_42");
  }
  
  @java.lang.Override()
  public void onDeleted(@org.jetbrains.annotations.NotNull()
  android.content.Context context, @org.jetbrains.annotations.NotNull()
  int[] appWidgetIds) {
    super.onDeleted(context, appWidgetIds);
    AnalyticsTracker.logEvent(AnalyticsTracker.instance, "\u79fb\u9664Widget", null, null, 6, null);
    for (int appWidgetId : appWidgetIds) {
      String locationKey = AppSettings.INSTANCE.getWidgetLocationKey(appWidgetId);
      AppSettings.INSTANCE.setWidgetLocationKey(appWidgetId, null);
      if (locationKey != null) {
        WeatherWorkScheduler.INSTANCE.removeUnusedWidgetWork(locationKey);
      }
    }
  }
  
  @java.lang.Override()
  public void onUpdate(@org.jetbrains.annotations.NotNull()
  android.content.Context context, @org.jetbrains.annotations.NotNull()
  android.appwidget.AppWidgetManager appWidgetManager, @org.jetbrains.annotations.NotNull()
  int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    for (int appWidgetId : appWidgetIds) {
      WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeUpdate(), appWidgetId);
    }
  }
  
  @java.lang.Override()
  public void onReceive(@org.jetbrains.annotations.NotNull()
  android.content.Context context, @org.jetbrains.annotations.Nullable()
  android.content.Intent intent) {
    if (intent != null && intent.getAction() != null) {
      String action = intent.getAction();
      if (action != null && action.equals(refreshAction)) {
        int appWidgetId = intent.getIntExtra("appWidgetId", -1);
        if (appWidgetId > 0) {
          Companion.showProgress(context, appWidgetId);
          // bring the refresh button back after a short delay
          RunnableExtensionsKt.delayRun(new RefreshButtonTask(context, appWidgetId, CWeatherWidget42.class), 2000L, null);
          WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeRefresh(), appWidgetId);
        }
      }
      super.onReceive(context, intent);
    }
  }
  
  public CWeatherWidget42() {
    super();
  }
  
  public static final class Companion {
    public final void updateAllWidgets(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.evbebex.weatherapi.current.CurrentConditionBean current, @org.jetbrains.annotations.NotNull()
    com.evbebex.weatherapi.forecast.DailyForecastsBean dailyDataResouce, @org.jetbrains.annotations.NotNull()
    com.evbebex.weatherapi.locations.LocationBean locationModel) {
      int[] appWidgetIds = AppWidgetManager.getInstance(context)
          .getAppWidgetIds(new ComponentName(context, CWeatherWidget42.class));
      // only widgets without an own location follow the given location
      ArrayList<Integer> list = new ArrayList<>();
      for (int appWidgetId : appWidgetIds) {
        if (AppSettings.INSTANCE.getWidgetLocationKey(appWidgetId) == null) {
          list.add(appWidgetId);
        }
      }
      Iterator<Integer> iterator = list.iterator();
      while (iterator.hasNext()) {
        int appWidgetId = iterator.next();
        CWeatherWidget42.Companion.updateWidget(context, appWidgetId, current, dailyDataResouce, locationModel);
      }
    }
    
    private final void bindRefreshIntent(android.content.Context context, android.widget.RemoteViews views, int appWidgetId) {
      views.setOnClickPendingIntent(R.id.btn_refresh,
          PendingIntent.getBroadcast(context, appWidgetId,
              new Intent(context, CWeatherWidget42.class).putExtra("appWidgetId", appWidgetId)
                  .setAction(refreshAction), PendingIntent.FLAG_UPDATE_CURRENT));
    }
    
    public final void updateWidget(@org.jetbrains.annotations.NotNull()
    android.content.Context context, int appWidgetId, @org.jetbrains.annotations.NotNull()
    com.evbebex.weatherapi.current.CurrentConditionBean current, @org.jetbrains.annotations.NotNull()
    com.evbebex.weatherapi.forecast.DailyForecastsBean daily, @org.jetbrains.annotations.NotNull()
    com.evbebex.weatherapi.locations.LocationBean locationModel) {
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_transparent);
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      views.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isWidgetRefreshHidden() ? View.GONE : View.VISIBLE);
      views.setInt(R.id.widget_root, "setBackgroundColor",
          Color.argb((int) (AppWidgetConfig.INSTANCE.getBackgroundAlpha(appWidgetId) * 255.0F), 0, 0, 0));
      TimeZoneBean timeZone = locationModel.getTimeZone();
      String name;
      if (timeZone != null) {
        name = timeZone.getName();
      } else {
        name = null;
      }
      views.setString(R.id.tc_date, "setTimeZone", name);
      views.setString(R.id.tc_time, "setTimeZone", name);
      views.setString(R.id.tc_time_ap, "setTimeZone", name);
      views.setTextViewText(R.id.tv_location, locationModel.getLocationName());
      String language = Locale.getDefault().getLanguage();
      if (Intrinsics.areEqual((Object) language, (Object) Locale.JAPANESE.getLanguage())) {
        if (AppSettings.INSTANCE.getDateFormat() == 0) {
          views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, dd\u65e5MMMM");
          views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, dd\u65e5MMMM");
        } else {
          views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, MMMMdd\u65e5");
          views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, MMMMdd\u65e5");
        }
      } else if (AppSettings.INSTANCE.getDateFormat() == 0) {
        views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, dd MMMM");
        views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, dd MMMM");
      } else {
        views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, MMMM dd");
        views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, MMMM dd");
      }
      if (DateFormatter.INSTANCE.is12HourFormat()) {
        views.setCharSequence(R.id.tc_time, "setFormat12Hour", "h:mm");
        views.setCharSequence(R.id.tc_time, "setFormat24Hour", "h:mm");
        views.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa");
        views.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa");
      } else {
        views.setCharSequence(R.id.tc_time, "setFormat12Hour", "kk:mm");
        views.setCharSequence(R.id.tc_time, "setFormat24Hour", "kk:mm");
        views.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "");
        views.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "");
      }
      views.setImageViewResource(R.id.img_icon, WeatherIcons.INSTANCE.getIconRes(current.getIconId(), current.isDayTime()));
      views.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
      if (AppSettings.INSTANCE.getTempUnit() == 0) {
        views.setTextViewText(R.id.tv_temp, String.valueOf(MathKt.roundToInt(current.getTempC())) + "\u00b0");
      } else {
        views.setTextViewText(R.id.tv_temp, String.valueOf(MathKt.roundToInt(current.getTempF())) + "\u00b0");
      }
      views.setOnClickPendingIntent(R.id.widget_root, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
      bindRefreshIntent(context, views, appWidgetId);
      appWidgetManager.updateAppWidget(appWidgetId, views);
    }
    
    public final void updateWidgetById(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    com.evbebex.weatherapi.current.CurrentConditionBean resource, @org.jetbrains.annotations.NotNull()
    com.evbebex.weatherapi.forecast.DailyForecastsBean dailyDataResouce, @org.jetbrains.annotations.NotNull()
    com.evbebex.weatherapi.locations.LocationBean locationModel, int appWidgetId) {
      int[] appWidgetIds = AppWidgetManager.getInstance(context)
          .getAppWidgetIds(new ComponentName(context, CWeatherWidget42.class));
      Integer found = null;
      for (int id : appWidgetIds) {
        if (id == appWidgetId) {
          found = id;
          break;
        }
      }
      if (found != null) {
        int intValue = found;
        CWeatherWidget42.Companion.updateWidget(context, intValue, resource, dailyDataResouce, locationModel);
      }
    }
    
    private final void showProgress(android.content.Context context, int appWidgetId) {
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_transparent);
      views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
      views.setViewVisibility(R.id.btn_refresh, View.GONE);
      AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views);
    }
    
    public final void showRefreshButton(@org.jetbrains.annotations.NotNull()
    android.content.Context context, int appWidgetId) {
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_transparent);
      views.setViewVisibility(R.id.progress_bar, View.GONE);
      views.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
      AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views);
    }
    
    private Companion() {
      super();
    }
  }
}
