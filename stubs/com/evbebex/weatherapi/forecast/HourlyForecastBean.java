// Stand-in for the maker's weather API client library (not available): one hour of
// AccuWeather "forecasts/v1/hourly/24hour/{key}": {"EpochDateTime", "WeatherIcon", "IconPhrase", "IsDaylight",
// "Temperature": {"Value", "Unit"}, "Wind", "TotalLiquid", "Snow", "PrecipitationProbability"}.
package com.evbebex.weatherapi.forecast;

import com.evbebex.weatherapi.ParcelableBean;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.WindUnitsBean;
import com.google.gson.annotations.SerializedName;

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
