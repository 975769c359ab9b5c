// Stand-in for the maker's weather API client library (not available): a saved city,
// AccuWeather-named {"Key", "LocalizedName"}.
package com.evbebex.weatherapi.locations;

import com.google.gson.annotations.SerializedName;

public class CityBean {
    @SerializedName("Key")
    private String key;
    @SerializedName("LocalizedName")
    private String localizedName;

    public CityBean(String key, String localizedName) {
        this.key = key;
        this.localizedName = localizedName;
    }

    public String getKey() {
        return key;
    }

    public String getLocalizedName() {
        return localizedName;
    }
}
