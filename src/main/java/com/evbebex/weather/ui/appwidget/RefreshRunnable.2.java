package com.evbebex.weather.ui.appwidget;

import android.content.Context;

/**
 * Delayed step of a manual refresh: it brings back the refresh button on the widget it was created
 * for.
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
        NormalWeatherWidget42.companion.showRefreshButton(context, appWidgetId);
    }
}
