/*
 * Lets a fragment claim a back press by returning true from onBackPressed.
 */
package com.evbebex.weather.ui.base;

public interface BackPressHandler {
    boolean onBackPressed();
}
