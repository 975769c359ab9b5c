package com.evbebex.weather.network;

import android.util.Base64;

/**
 * Decodes Base64 encoded strings.
 */
public final class Base64Utils {
    private Base64Utils() {

    }

    /**
     * Malformed input throws, and bytes become text in the platform charset.
     */
    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT));
    }
}
