package com.evbebex.weather.settings;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A wind speed unit code of the settings: 0 km/h, 1 mph, 2 m/s, 3 kt.
 */
@IntDef({0, 1, 2, 3})
@Retention(RetentionPolicy.SOURCE)
public @interface WindUnit {
}
