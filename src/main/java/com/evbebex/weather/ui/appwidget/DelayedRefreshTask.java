/*
 * Puts one widget back to showing its refresh button when run, and is posted with a two-second
 * delay after a refresh tap.
 */
package com.evbebex.weather.ui.appwidget;

import android.content.Context;

final class DelayedRefreshTask implements Runnable
{
  final Context context;
  final int widgetId;

  DelayedRefreshTask(Context context, int widgetId) {
    this.context = context;
    this.widgetId = widgetId;
  }
  
  @Override
  public final void run()
  {
    WeatherTransparentDailyWidget.Companion.showRefreshButton(context, widgetId);
  }
}
