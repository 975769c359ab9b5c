// Stand-in for the maker's weather API client library (not available): a location,
// AccuWeather {"Key", "LocalizedName", "Country": {"LocalizedName"}, "TimeZone": {...}}.
package com.evbebex.weatherapi.locations;

import com.evbebex.weatherapi.ParcelableBean;
import com.google.gson.annotations.SerializedName;

public class LocationBean extends ParcelableBean {
    public static final Creator<LocationBean> CREATOR = creator(LocationBean.class);

    @SerializedName("Key")
    private String key;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("Country")
    private Country country;
    @SerializedName("TimeZone")
    private TimeZoneBean timeZone;

    public String getKey() {
        return key;
    }

    public String getLocationName() {
        return localizedName;
    }

    public String getCountryName() {
        return country == null ? null : country.localizedName;
    }

    public TimeZoneBean getTimeZone() {
        return timeZone;
    }

    static class Country {
        @SerializedName("LocalizedName")
        String localizedName;
    }
}
