package com.evbebex.weather.ui.appwidget;

import android.content.Context;

// Shows the refresh button again once the delayed refresh has run.
final class RefreshDoneTask
implements Runnable {
    final Context context;
    final int appWidgetId;

    RefreshDoneTask(Context context, int appWidgetId) {
        this.context = context;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final void run() {
        // Queued by onReceive with a 2000 ms delay; it does not wait for the refresh work.
        ClockSenseWidget.companion.showRefreshButton(this.context, this.appWidgetId);
    }
}
