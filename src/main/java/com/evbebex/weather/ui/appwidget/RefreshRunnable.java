package com.evbebex.weather.ui.appwidget;

import android.content.Context;

/**
 * Runs two seconds after a refresh tap, undoing showLoading by restoring the button.
 */
final class RefreshRunnable implements Runnable {
   final Context context;
   final int appWidgetId;

   RefreshRunnable(Context context, int appWidgetId) {
      this.context = context;
      this.appWidgetId = appWidgetId;
   }

   @Override
   public final void run() {
      CWeatherWidget21.companion.showRefreshButton(this.context, this.appWidgetId);
   }
}
