package com.evbebex.weather.ui.appwidget;

import android.content.Context;

/**
 * Delayed step of a manual refresh: two seconds after a refresh tap it undoes showLoading,
 * bringing back the refresh button on the widget it was created for, of CWeatherWidget21 or of
 * NormalWeatherWidget42.
 */
final class RefreshRunnable implements Runnable {
   final Context context;
   final int appWidgetId;
   final Class<?> widgetClass;

   RefreshRunnable(Context context, int appWidgetId) {
      this(context, appWidgetId, CWeatherWidget21.class);
   }

   RefreshRunnable(Context context, int appWidgetId, Class<?> widgetClass) {
      this.context = context;
      this.appWidgetId = appWidgetId;
      this.widgetClass = widgetClass;
   }

   @Override
   public final void run() {
      if (widgetClass == NormalWeatherWidget42.class) {
         NormalWeatherWidget42.companion.showRefreshButton(context, appWidgetId);
      } else {
         CWeatherWidget21.companion.showRefreshButton(this.context, this.appWidgetId);
      }
   }
}
