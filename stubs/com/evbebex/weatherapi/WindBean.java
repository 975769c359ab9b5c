// Stand-in for the maker's weather API client library (not available): current-conditions wind,
// AccuWeather {"Direction": {"Degrees", "Localized", "English"}, "Speed": {"Metric", "Imperial"}}.
package com.evbebex.weatherapi;

import com.google.gson.annotations.SerializedName;

public class WindBean {
    @SerializedName("Direction")
    private Direction direction;
    @SerializedName("Speed")
    private UnitBeans speed;

    public String getDirectionName() {
        if (direction == null) return "";
        return direction.localized != null ? direction.localized : direction.english;
    }

    /** km/h from the metric value (or from the imperial mi/h value when metric is missing). */
    public float getSpeedByKmh() {
        if (speed == null) return 0f;
        if (speed.getMetric() != null) return parse(speed.getMetric());
        return speed.getImperial() == null ? 0f : round1(parse(speed.getImperial()) * 1.609344f);
    }

    public float getSpeedByMs() {
        return round1(getSpeedByKmh() / 3.6f);
    }

    public float getSpeedByMph() {
        return round1(getSpeedByKmh() / 1.609344f);
    }

    public float getSpeedByKt() {
        return round1(getSpeedByKmh() / 1.852f);
    }

    static float parse(UnitValueBean v) {
        try {
            return v == null || v.getValue() == null ? 0f : Float.parseFloat(v.getValue());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    static float round1(float x) {
        return Math.round(x * 10f) / 10f;
    }

    static class Direction {
        @SerializedName("Localized")
        String localized;
        @SerializedName("English")
        String english;
    }
}
