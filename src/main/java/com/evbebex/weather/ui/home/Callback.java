/*
 * An action that takes no arguments and returns nothing, run through its single method.
 */
package com.evbebex.weather.ui.home;

public interface Callback {
    void run();
}
