package com.evbebex.weather;

/**
 * State of the running process that outlives a single screen.
 */
public final class AppState {
    private static final String VIP_SKU_ID = "weather_vip";

    private static boolean created;
    private static boolean splashDismissed;

    private AppState() {
    }

    public static void setCreated(boolean value) {
        created = value;
    }

    public static void setSplashDismissed(boolean value) {
        splashDismissed = value;
    }

    /** The product id of the VIP purchase. */
    public static String getVipSkuId() {
        return VIP_SKU_ID;
    }
}
