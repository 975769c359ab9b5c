// Stand-in for the maker's weather API client library (not available): unit conversions.
// Static methods, so Kotlin calls Units.mm2cm(x) and Java calls Units.INSTANCE.km2mi(x) both compile.
package com.evbebex.weatherapi;

public final class Units {
    public static final Units INSTANCE = new Units();

    private Units() {
    }

    public static float mm2cm(float mm) {
        return mm / 10f;
    }

    public static float mm2in(float mm) {
        return mm / 25.4f;
    }

    public static float km2mi(float km) {
        return km * 0.621371f;
    }

    public static int km2m(float km) {
        return Math.round(km * 1000f);
    }
}
