// Stand-in for the maker's weather API client library (not available): a location,
// AccuWeather {"Key", "LocalizedName", "Country": {"LocalizedName"}, "TimeZone": {...},
// "GeoPosition": {"Latitude", "Longitude"}}.
package com.evbebex.weatherapi.locations;

import com.evbebex.weatherapi.ParcelableBean;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a location read from JSON by the annotated keys; country name reads null, and latitude and
 * longitude read 0, when their objects are absent.
 */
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
    @SerializedName("GeoPosition")
    private GeoPosition geoPosition;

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

    public float getLatitude() {
        return geoPosition == null ? 0f : geoPosition.latitude;
    }

    public float getLongitude() {
        return geoPosition == null ? 0f : geoPosition.longitude;
    }

    static class GeoPosition {
        @SerializedName("Latitude")
        float latitude;
        @SerializedName("Longitude")
        float longitude;
    }

    static class Country {
        @SerializedName("LocalizedName")
        String localizedName;
    }
}
