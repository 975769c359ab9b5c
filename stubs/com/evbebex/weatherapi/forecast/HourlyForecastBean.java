// Stand-in for the maker's weather API client library (not available): one hour of
// AccuWeather "forecasts/v1/hourly/24hour/{key}": {"EpochDateTime", "WeatherIcon", "IconPhrase", "IsDaylight",
// "Temperature": {"Value", "Unit"}, "RealFeelTemperature", "RelativeHumidity", "UVIndex", "Wind", "TotalLiquid", "Snow",
// "PrecipitationProbability"}.
package com.evbebex.weatherapi.forecast;

import com.evbebex.weatherapi.ParcelableBean;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.WindUnitsBean;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one forecast hour as Gson fills it from the annotated JSON keys. Getters return the
 * fields, scale the epoch time from seconds to milliseconds and pass temperatures through
 * DailyForecastItemBean's celsius and fahrenheit helpers.
 */
public class HourlyForecastBean extends ParcelableBean {
    public static final Creator<HourlyForecastBean> CREATOR = creator(HourlyForecastBean.class);

    @SerializedName("EpochDateTime")
    private long epochDateTime;
    @SerializedName("WeatherIcon")
    private int weatherIcon;
    @SerializedName("IconPhrase")
    private String iconPhrase;
    @SerializedName("IsDaylight")
    private boolean isDaylight;
    @SerializedName("Temperature")
    private UnitValueBean temperature;
    @SerializedName("RealFeelTemperature")
    private UnitValueBean realFeelTemperature;
    @SerializedName("RelativeHumidity")
    private int relativeHumidity;
    @SerializedName("UVIndex")
    private int uvIndex;
    @SerializedName("Wind")
    private WindUnitsBean wind;
    @SerializedName("TotalLiquid")
    private UnitValueBean totalLiquid;
    @SerializedName("Snow")
    private UnitValueBean snow;
    @SerializedName("PrecipitationProbability")
    private int precipitationProbability;

    public long getEpochDateMillies() {
        return epochDateTime * 1000L;
    }

    public int getWeatherIcon() {
        return weatherIcon;
    }

    public String getIconPhrase() {
        return iconPhrase;
    }

    public boolean isDaylight() {
        return isDaylight;
    }

    public float getTempC() {
        return DailyForecastItemBean.celsius(temperature);
    }

    public float getTempF() {
        return DailyForecastItemBean.fahrenheit(temperature);
    }

    public float getRealFeelTempC() {
        return DailyForecastItemBean.celsius(realFeelTemperature);
    }

    public float getRealFeelTempF() {
        return DailyForecastItemBean.fahrenheit(realFeelTemperature);
    }

    public int getRelativeHumidity() {
        return relativeHumidity;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public WindUnitsBean getWind() {
        return wind;
    }

    public UnitValueBean getTotalLiquid() {
        return totalLiquid;
    }

    public UnitValueBean getSnow() {
        return snow;
    }

    public int getPrecipitationProbability() {
        return precipitationProbability;
    }
}
