package com.evbebex.weather.ui.appwidget;

/**
 * Swaps the progress indicator back to the refresh button of one widget.
 */
final class RefreshButtonTask implements java.lang.Runnable {
    final android.content.Context context;
    final int appWidgetId;
    
    @java.lang.Override()
    public final void run() {
        // This runs once after the delay set in AppolloWidget.onReceive, for one widget.
        AppolloWidget.Companion.showRefreshButton(context, appWidgetId);
    }
    
    RefreshButtonTask(android.content.Context context, int appWidgetId) {
        super();
        this.context = context;
        this.appWidgetId = appWidgetId;
    }
}
