package com.evbebex.weather.ui.appwidget;

import com.evbebex.commonutil.SPUtils;

/**
 * The background opacity of each placed widget, kept as a percent in the settings' preferences
 * under the widget id. A widget without a stored value is half opaque.
 */
public final class AppWidgetConfig {
    public static final AppWidgetConfig INSTANCE = new AppWidgetConfig();
    private static final String KEY_BACKGROUND_ALPHA = "widget_background_alpha_";
    private static final int DEFAULT_BACKGROUND_ALPHA = 50;

    private AppWidgetConfig() {
    }

    /** From 0 (clear) to 1 (opaque). */
    public final float getBackgroundAlpha(int appWidgetId) {
        return SPUtils.Companion.getInstance().getInt(KEY_BACKGROUND_ALPHA + appWidgetId, DEFAULT_BACKGROUND_ALPHA) / 100F;
    }
}
