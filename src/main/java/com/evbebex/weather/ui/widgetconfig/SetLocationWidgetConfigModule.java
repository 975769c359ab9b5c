package com.evbebex.weather.ui.widgetconfig;

import dagger.Module;

/**
 * The widget-location screens inject their view model directly; no fragment is contributed.
 */
@Module
public abstract class SetLocationWidgetConfigModule {
}
