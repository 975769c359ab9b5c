// Stand-in for the maker's weather API client library (not available): one day of the daily forecast,
// AccuWeather {"EpochDate", "Sun"/"Moon": {"EpochRise", "EpochSet"}, "Temperature": {"Minimum", "Maximum"},
// "Day"/"Night": {"Icon", "IconPhrase", "ShortPhrase", "PrecipitationProbability"}}. Temperatures are
// converted from the unit the answer carries ("C" with metric=true).
package com.evbebex.weatherapi.forecast;

import com.evbebex.weatherapi.ParcelableBean;
import com.evbebex.weatherapi.UnitValueBean;
import com.google.gson.annotations.SerializedName;

public class DailyForecastItemBean extends ParcelableBean {
    public static final Creator<DailyForecastItemBean> CREATOR = creator(DailyForecastItemBean.class);

    @SerializedName("EpochDate")
    private long epochDate;
    @SerializedName("Sun")
    private RiseSetBean sun;
    @SerializedName("Moon")
    private RiseSetBean moon;
    @SerializedName("Temperature")
    private Range temperature;
    @SerializedName("Day")
    private DayNightBean day;
    @SerializedName("Night")
    private DayNightBean night;

    public long getEpochDateMillis() {
        return epochDate * 1000L;
    }

    public RiseSetBean getSun() {
        return sun;
    }

    public RiseSetBean getMoon() {
        return moon;
    }

    public DayNightBean getDay() {
        return day;
    }

    public DayNightBean getNight() {
        return night;
    }

    public String getDayDesc() {
        return day == null ? null : day.iconPhrase;
    }

    public int getDayIcon() {
        return day == null ? 0 : day.icon;
    }

    public int getNightIcon() {
        return night == null ? 0 : night.icon;
    }

    /** The larger of the day and night probabilities, in percent. */
    public int getPrecipitationProbability() {
        return Math.max(day == null ? 0 : day.precipitationProbability,
                night == null ? 0 : night.precipitationProbability);
    }

    public int getTempMaxC() {
        return Math.round(celsius(temperature == null ? null : temperature.maximum));
    }

    public int getTempMinC() {
        return Math.round(celsius(temperature == null ? null : temperature.minimum));
    }

    public int getTempMaxF() {
        return Math.round(fahrenheit(temperature == null ? null : temperature.maximum));
    }

    public int getTempMinF() {
        return Math.round(fahrenheit(temperature == null ? null : temperature.minimum));
    }

    static float celsius(UnitValueBean v) {
        float x = parse(v);
        return v != null && "F".equals(v.getUnit()) ? (x - 32f) * 5f / 9f : x;
    }

    static float fahrenheit(UnitValueBean v) {
        float x = parse(v);
        return v != null && "F".equals(v.getUnit()) ? x : x * 9f / 5f + 32f;
    }

    static float parse(UnitValueBean v) {
        try {
            return v == null || v.getValue() == null ? 0f : Float.parseFloat(v.getValue());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    static class Range {
        @SerializedName("Minimum")
        UnitValueBean minimum;
        @SerializedName("Maximum")
        UnitValueBean maximum;
    }

    public static class DayNightBean {
        @SerializedName("Icon")
        private int icon;
        @SerializedName("IconPhrase")
        private String iconPhrase;
        @SerializedName("ShortPhrase")
        private String shortPhrase;
        @SerializedName("PrecipitationProbability")
        private int precipitationProbability;

        public String getShortPhrase() {
            return shortPhrase;
        }
    }

    public static class RiseSetBean {
        @SerializedName("EpochRise")
        private long epochRise;
        @SerializedName("EpochSet")
        private long epochSet;

        public long getEpochRiseMillies() {
            return epochRise * 1000L;
        }

        public long getEpochSetMillies() {
            return epochSet * 1000L;
        }
    }
}
