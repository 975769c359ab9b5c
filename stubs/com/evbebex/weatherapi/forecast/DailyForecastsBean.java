// Stand-in for the maker's weather API client library (not available): the daily forecast answer,
// AccuWeather "forecasts/v1/daily/10day/{key}" {"Headline": {"Text"}, "DailyForecasts": [...]}.
package com.evbebex.weatherapi.forecast;

import com.evbebex.weatherapi.ParcelableBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DailyForecastsBean extends ParcelableBean {
    public static final Creator<DailyForecastsBean> CREATOR = creator(DailyForecastsBean.class);

    @SerializedName("Headline")
    private Headline headline;
    @SerializedName("DailyForecasts")
    private List<DailyForecastItemBean> dailyForecasts;

    public Headline getHeadline() {
        return headline;
    }

    /** Never null: an absent list reads as empty. */
    public List<DailyForecastItemBean> getDailyForecasts() {
        if (dailyForecasts == null) dailyForecasts = new ArrayList<DailyForecastItemBean>();
        return dailyForecasts;
    }

    public static class Headline {
        @SerializedName("Text")
        private String text;

        public String getText() {
            return text;
        }
    }
}
