// Stand-in for the maker's weather API client library (not available): one value with its unit,
// AccuWeather {"Value": 12.3, "Unit": "C"}. Gson reads the JSON number into the String value.
package com.evbebex.weatherapi;

import com.google.gson.annotations.SerializedName;

public class UnitValueBean {
    @SerializedName("Value")
    private String value;
    @SerializedName("Unit")
    private String unit;

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
