// Stand-in for the maker's weather API client library (not available): current conditions, one element of
// AccuWeather "currentconditions/v1/{key}?details=true". Values come in both unit systems; a missing imperial
// value is converted from the metric one.
package com.evbebex.weatherapi.current;

import com.evbebex.weatherapi.ParcelableBean;
import com.evbebex.weatherapi.UnitBeans;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.WindBean;
import com.google.gson.annotations.SerializedName;

public class CurrentConditionBean extends ParcelableBean {
    public static final Creator<CurrentConditionBean> CREATOR = creator(CurrentConditionBean.class);

    @SerializedName("WeatherText")
    private String weatherText;
    @SerializedName("WeatherIcon")
    private int weatherIcon;
    @SerializedName("IsDayTime")
    private boolean isDayTime;
    @SerializedName("Temperature")
    private UnitBeans temperature;
    @SerializedName("RealFeelTemperature")
    private UnitBeans realFeelTemperature;
    @SerializedName("RelativeHumidity")
    private int relativeHumidity;
    @SerializedName("DewPoint")
    private UnitBeans dewPoint;
    @SerializedName("Wind")
    private WindBean wind;
    @SerializedName("UVIndex")
    private int uvIndex;
    @SerializedName("UVIndexText")
    private String uvIndexText;
    @SerializedName("Visibility")
    private UnitBeans visibility;
    @SerializedName("Pressure")
    private UnitBeans pressure;
    @SerializedName("PrecipitationSummary")
    private PrecipitationSummary precipitationSummary;

    public String getWeatherDesc() {
        return weatherText;
    }

    public int getIconId() {
        return weatherIcon;
    }

    public boolean isDayTime() {
        return isDayTime;
    }

    public float getTempC() {
        return celsius(temperature);
    }

    public float getTempF() {
        return fahrenheit(temperature);
    }

    public float getRealFeelTempC() {
        return celsius(realFeelTemperature);
    }

    public float getRealFeelTempF() {
        return fahrenheit(realFeelTemperature);
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public float getDewpointC() {
        return celsius(dewPoint);
    }

    public float getDewpointF() {
        return fahrenheit(dewPoint);
    }

    public WindBean getWind() {
        return wind;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    /** UVIndexText, or the WHO band of the index when the text is missing. */
    public String getUvIndexStr() {
        if (uvIndexText != null) return uvIndexText;
        return uvIndex <= 2 ? "Low" : uvIndex <= 5 ? "Moderate" : uvIndex <= 7 ? "High"
                : uvIndex <= 10 ? "Very High" : "Extreme";
    }

    public UnitBeans getVisibility() {
        return visibility;
    }

    public float getPressureMbar() {
        if (pressure == null) return 0f;
        if (pressure.getMetric() != null) return parse(pressure.getMetric());
        return parse(pressure.getImperial()) * 33.8639f;
    }

    public float getPressureBar() {
        return getPressureMbar() / 1000f;
    }

    public float getPressurePsi() {
        return getPressureMbar() * 0.0145038f;
    }

    public float getPressureInHg() {
        return getPressureMbar() * 0.0295300f;
    }

    public float getPressureMmHg() {
        return getPressureMbar() * 0.750062f;
    }

    public PrecipitationSummary getPrecipitationSummary() {
        return precipitationSummary;
    }

    private static float celsius(UnitBeans b) {
        if (b == null) return 0f;
        if (b.getMetric() != null) return parse(b.getMetric());
        return (parse(b.getImperial()) - 32f) * 5f / 9f;
    }

    private static float fahrenheit(UnitBeans b) {
        if (b == null) return 32f;
        if (b.getImperial() != null) return parse(b.getImperial());
        return parse(b.getMetric()) * 9f / 5f + 32f;
    }

    private static float parse(UnitValueBean v) {
        try {
            return v == null || v.getValue() == null ? 0f : Float.parseFloat(v.getValue());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** AccuWeather "PrecipitationSummary": {"Precipitation": {"Metric", "Imperial"}, ...}. */
    public static class PrecipitationSummary {
        @SerializedName("Precipitation")
        private UnitBeans precipitation;

        public UnitBeans getPrecipitation() {
            return precipitation;
        }
    }
}
