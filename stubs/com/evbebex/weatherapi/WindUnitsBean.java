// Stand-in for the maker's weather API client library (not available): forecast wind with one unit,
// AccuWeather hourly {"Speed": {"Value", "Unit": "km/h" or "mi/h"}}.
package com.evbebex.weatherapi;

import com.google.gson.annotations.SerializedName;

public class WindUnitsBean {
    @SerializedName("Speed")
    private UnitValueBean speed;

    public float getSpeedByKmh() {
        float v = WindBean.parse(speed);
        return speed != null && "mi/h".equals(speed.getUnit()) ? WindBean.round1(v * 1.609344f) : v;
    }

    public float getSpeedByMs() {
        return WindBean.round1(getSpeedByKmh() / 3.6f);
    }

    public float getSpeedByMph() {
        return WindBean.round1(getSpeedByKmh() / 1.609344f);
    }

    public float getSpeedByKt() {
        return WindBean.round1(getSpeedByKmh() / 1.852f);
    }
}
