package com.evbebex.weather.rx;

/**
 * An action posted on the bus for the screens to carry out.
 */
public final class RxAction {
    private static final int ACTION_LOCATION = 1;

    private final int action;

    public RxAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    /** Locate the device again, now that the location permission is granted. */
    public static int locationAction() {
        return ACTION_LOCATION;
    }
}
