/*
 * Immutable event value that carries one int code. The constants name code 0 as the default event
 * and code 1 as the settings event, and the nested companion has no members.
 */
package com.evbebex.weather.rx;

public final class HomeEvent {
    public static final int EVENT_DEFAULT = 0;
    public static final int EVENT_SETTINGS = 1;
    public static final Companion Companion = new Companion();

    private final int event;

    public HomeEvent(int event) {
        this.event = event;
    }

    public final int getEvent() {
        return event;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
