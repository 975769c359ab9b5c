/*
 * Runnable that, when run, uses delayRun to schedule WeatherDailyWidget's showRefreshButton 2000
 * ms later for the stored widget, putting the refresh button back in place of the progress bar.
 * The Context and widget id it was built with are used only inside that later call.
 */
package com.evbebex.weather.ui.appwidget;

import android.content.Context;

import com.evbebex.weather.extensions.RunnableExtensionsKt;

final class RefreshTask implements Runnable {
    private final Context context;
    private final int appWidgetId;

    RefreshTask(Context context, int appWidgetId) {
        this.context = context;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final void run() {
        RunnableExtensionsKt.delayRun(new Runnable() {
            @Override
            public final void run() {
                WeatherDailyWidget.Companion.showRefreshButton(context, appWidgetId);
            }
        }, 2000L, null);
    }
}
