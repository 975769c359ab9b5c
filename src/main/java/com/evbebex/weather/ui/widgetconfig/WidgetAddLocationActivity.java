package com.evbebex.weather.ui.widgetconfig;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Adds a location for a widget: the city search opens at once, and the city picked there becomes
 * the widget's location. Leaving the search shows the widget's location choices.
 */
public final class WidgetAddLocationActivity extends SetLocationWidgetConfigActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null && !isFinishing()) {
            searchCity();
        }
    }
}
