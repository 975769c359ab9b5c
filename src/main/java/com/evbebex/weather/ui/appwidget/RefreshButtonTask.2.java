package com.evbebex.weather.ui.appwidget;

/**
 * Restores the refresh button of a widget after a manual refresh.
 */
final class RefreshButtonTask implements java.lang.Runnable {
  final android.content.Context context;
  
  final int appWidgetId;
  
  @java.lang.Override()
  public final void run() {
    // Runs 2000 ms after a manual refresh, whatever the refresh outcome: hides the progress bar,
    // shows the button.
    CWeatherWidget42.Companion.showRefreshButton(context, appWidgetId);
  }
  
  RefreshButtonTask(android.content.Context context, int appWidgetId) {
    super();
    this.context = context;
    this.appWidgetId = appWidgetId;
  }
}
