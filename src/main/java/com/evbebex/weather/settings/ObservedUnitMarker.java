package com.evbebex.weather.settings;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A unit code a card keeps from the settings it observes; -1 until the first one arrives.
 */
@IntDef({-1, 0, 1, 2, 3, 4})
@Retention(RetentionPolicy.SOURCE)
public @interface ObservedUnitMarker {
}
