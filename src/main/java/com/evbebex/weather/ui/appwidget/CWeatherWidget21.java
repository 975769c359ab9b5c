package com.evbebex.weather.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.AnalyticsTracker;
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
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0015\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u0000 \u00102\u00020\u0001:\u0001\u0010B\u0005¢\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016J\u0010\u0010\t\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\u001a\u0010\n\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J \u0010\r\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0007\u001a\u00020\bH\u0016¨\u0006\u0011"},
   d2 = {"Lcom/evbebex/weather/ui/appwidget/CWeatherWidget21;", "Landroid/appwidget/AppWidgetProvider;", "()V", "onDeleted", "", "context", "Landroid/content/Context;", "appWidgetIds", "", "onEnabled", "onReceive", "intent", "Landroid/content/Intent;", "onUpdate", "appWidgetManager", "Landroid/appwidget/AppWidgetManager;", "Companion", "app_release"},
   k = 1,
   mv = {1, 1, 16}
)
public final class CWeatherWidget21 extends AppWidgetProvider {
   private static final String REFRESH_ACTION = "com.weather.channel.appwidget.ClassicWeatherWidget21.REFRSH";
   public static final CWeatherWidget21.Companion companion = new CWeatherWidget21.Companion();

   @Override
   public void onDeleted(@NotNull Context context, @NotNull int[] appWidgetIds) {
      super.onDeleted(context, appWidgetIds);
      AnalyticsTracker.instance.logEventValue("移除Widget", (String)null, (Number)null);
      int index = 0;

      for(int count = appWidgetIds.length; index < count; ++index) {
         int widgetId = appWidgetIds[index];
         String workId = AppSettings.INSTANCE.getWidgetLocationKey(widgetId);
         AppSettings.INSTANCE.setWidgetLocationKey(widgetId, (String)null);
         if (workId != null) {
            WeatherWorkScheduler.INSTANCE.removeUnusedWidgetWork(workId);
         }
      }

   }

   @Override
   public void onEnabled(@NotNull Context context) {
      super.onEnabled(context);
      AnalyticsTracker.instance.logEventValue("添加Widget", (String)null, (Number)null);
      AnalyticsTracker.instance.logEvent("Widget相关", "添加widget种类", "classic_21");
   }

   @Override
   public void onReceive(@NotNull Context context, @Nullable Intent intent) {
      if (intent != null && intent.getAction() != null) {
         String action = intent.getAction();
         if (action != null && action.equals(REFRESH_ACTION)) {
            int appWidgetId = intent.getIntExtra("appWidgetId", -1);
            if (appWidgetId > 0) {
               companion.showLoading(context, appWidgetId);
               // Bring the refresh button back after a short delay
               RunnableExtensionsKt.delayRun(new RefreshRunnable(context, appWidgetId), 2000L, null);
               WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeRefresh(), appWidgetId);
            }
         }

         super.onReceive(context, intent);
      }
   }

   @Override
   public void onUpdate(@NotNull Context context, @NotNull AppWidgetManager appWidgetManager, @NotNull int[] appWidgetIds) {
      super.onUpdate(context, appWidgetManager, appWidgetIds);
      int index = 0;

      for(int count = appWidgetIds.length; index < count; ++index) {
         int appWidgetId = appWidgetIds[index];
         WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeUpdate(), appWidgetId);
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public final void updateWidget(@NotNull Context context, int appWidgetId, @NotNull CurrentConditionBean current, @NotNull DailyForecastsBean dailyDataResouce, @NotNull LocationBean locationModel) {
         RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
         AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
         remoteViews.setViewVisibility(R.id.ly_progress, AppSettings.INSTANCE.isWidgetRefreshHidden() ? View.GONE : View.VISIBLE);
         remoteViews.setInt(R.id.widget_root, "setBackgroundColor", Color.argb((int)((float)255 * AppWidgetConfig.INSTANCE.getBackgroundAlpha(appWidgetId)), 0, 0, 0));

         if (locationModel.getTimeZone() != null) {
            String timeZone;
            TimeZoneBean timeZoneBean = locationModel.getTimeZone();

            timeZone = timeZoneBean.getName();
            remoteViews.setString(R.id.tc_date, "setTimeZone", timeZone);
            remoteViews.setString(R.id.tc_time, "setTimeZone", timeZone);
            remoteViews.setString(R.id.tc_time_ap, "setTimeZone", timeZone);
            remoteViews.setTextViewText(R.id.tv_location, " | " + locationModel.getLocationName());
         }

         if (!dailyDataResouce.getDailyForecasts().isEmpty()) {
            DailyForecastItemBean forecastItemBean = (DailyForecastItemBean)dailyDataResouce.getDailyForecasts().get(0);
            String tem;
            Locale locale;
            Object[] args;
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
               locale = Locale.getDefault();
               args = new Object[2];
               args[0] = forecastItemBean.getTempMinC();
               args[1] = forecastItemBean.getTempMaxC();
               tem = String.format(locale, "%d° ~ %d °", Arrays.copyOf(args, 2));
               remoteViews.setTextViewText(R.id.tv_temp_max_min, tem);
            } else {
               locale = Locale.getDefault();
               args = new Object[2];
               args[0] = forecastItemBean.getTempMinF();
               args[1] = forecastItemBean.getTempMaxF();
               tem = String.format(locale, "%d° ~ %d °", Arrays.copyOf(args, 2));
               remoteViews.setTextViewText(R.id.tv_temp_max_min, tem);
            }
         }

         remoteViews.setImageViewResource(R.id.img_icon, WeatherIcons.INSTANCE.getIconRes(current.getIconId(), current.isDayTime()));
         remoteViews.setTextViewText(R.id.tv_weather_desc, current.getWeatherDesc());
         String temp;
         if (AppSettings.INSTANCE.getTempUnit() == 0) {
            temp = String.valueOf(MathKt.roundToInt(current.getTempC()));
            remoteViews.setTextViewText(R.id.tv_temp, temp + '°');
            remoteViews.setTextViewText(R.id.tv_feels_like, context.getString(R.string.real_feel_format, new Object[]{"" + String.valueOf(Math.round(current.getRealFeelTempC()))}));
         } else {
            temp = String.valueOf(MathKt.roundToInt(current.getTempF()));
            remoteViews.setTextViewText(R.id.tv_temp, temp + '°');
            remoteViews.setTextViewText(R.id.tv_feels_like, context.getString(R.string.real_feel_format, new Object[]{"" + String.valueOf(Math.round(current.getRealFeelTempF()))}));
         }

         remoteViews.setOnClickPendingIntent(R.id.widget_root, MainActivity.Companion.createPendingIntent(context, "ACTION_WIDGET"));
         this.bindRefreshClick(context, remoteViews, appWidgetId);
         appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
      }

      public final void bindRefreshClick(@NotNull Context context, @NotNull RemoteViews remoteViews, int appWidgetId) {
         Intent intentRefresh = (new Intent(context, CWeatherWidget21.class)).putExtra("appWidgetId", appWidgetId).setAction(CWeatherWidget21.REFRESH_ACTION);
         remoteViews.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, appWidgetId, intentRefresh, PendingIntent.FLAG_UPDATE_CURRENT));
      }

      public final void updateAllWidgets(@NotNull Context context, @NotNull CurrentConditionBean resource, @NotNull DailyForecastsBean dailyDataResouce, @NotNull LocationBean locationModel) {
         AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
         int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CWeatherWidget21.class));
         // Only widgets without a stored work id are refreshed here
         Collection unboundWidgetIds = new ArrayList();
         int count = appWidgetIds.length;

         for(int index = 0; index < count; ++index) {
            Object widgetIdElement = appWidgetIds[index];
            if (AppSettings.INSTANCE.getWidgetLocationKey(((Number)widgetIdElement).intValue()) == null) {
               unboundWidgetIds.add(widgetIdElement);
            }
         }

         Iterator iterator = unboundWidgetIds.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            int widgetId = ((Number)element).intValue();
            CWeatherWidget21.companion.updateWidget(context, widgetId, resource, dailyDataResouce, locationModel);
         }

      }

      public final void updateWidgetById(@NotNull Context context, @NotNull CurrentConditionBean resource, @NotNull DailyForecastsBean dailyDataResouce, @NotNull LocationBean locationModel, int filterId) {
         AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
         int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CWeatherWidget21.class));
         Number matchedId = null;

         for(int appWidgetId : appWidgetIds) {
            if (appWidgetId == filterId) {
               matchedId = appWidgetId;
               break;
            }
         }

         if (matchedId != null) {
            int widgetId = matchedId.intValue();
            CWeatherWidget21.companion.updateWidget(context, widgetId, resource, dailyDataResouce, locationModel);
         }

      }

      public final void showLoading(@NotNull Context context, int appWidgetId) {
         RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
         AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
         remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE);
         remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE);
         appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
      }

      public final void showRefreshButton(@NotNull Context context, int appWidgetId) {
         RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
         AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
         remoteViews.setViewVisibility(R.id.progress_bar, View.GONE);
         remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE);
         appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
      }
   }
}
