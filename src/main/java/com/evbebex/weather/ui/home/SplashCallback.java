/*
 * Implemented by code that must react when the splash ends; it is told through onEndSplash.
 */
package com.evbebex.weather.ui.home;

public interface SplashCallback {

    void onEndSplash();
}
