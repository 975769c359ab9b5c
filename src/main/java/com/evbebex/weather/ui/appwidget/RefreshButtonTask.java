package com.evbebex.weather.ui.appwidget;

/**
 * Swaps the progress indicator back to the refresh button of one widget, of AppolloWidget,
 * CWeatherWidget42, CWeatherWidget41 or HourlyChartWidget.
 */
final class RefreshButtonTask implements java.lang.Runnable {
    final android.content.Context context;
    final int appWidgetId;
    final java.lang.Class<?> widgetClass;
    
    @java.lang.Override()
    public final void run() {
        // This runs once after the delay set in the widget's onReceive, for one widget, whatever
        // the refresh outcome.
        if (widgetClass == CWeatherWidget42.class) {
            CWeatherWidget42.Companion.showRefreshButton(context, appWidgetId);
        } else if (widgetClass == CWeatherWidget41.class) {
            CWeatherWidget41.Companion.showRefreshButton(context, appWidgetId);
        } else if (widgetClass == HourlyChartWidget.class) {
            HourlyChartWidget.Companion.showRefreshButton(context, appWidgetId);
        } else {
            AppolloWidget.Companion.showRefreshButton(context, appWidgetId);
        }
    }
    
    RefreshButtonTask(android.content.Context context, int appWidgetId) {
        this(context, appWidgetId, AppolloWidget.class);
    }

    RefreshButtonTask(android.content.Context context, int appWidgetId, java.lang.Class<?> widgetClass) {
        super();
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.widgetClass = widgetClass;
    }
}
