package com.evbebex.weather.settings;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A pressure unit code of the settings: 0 mbar, 1 bar, 2 psi, 3 inHg, 4 mmHg.
 */
@IntDef({0, 1, 2, 3, 4})
@Retention(RetentionPolicy.SOURCE)
public @interface PressureUnit {
}
