// Stand-in for the maker's weather API client library (not available): a value in both unit systems,
// AccuWeather {"Metric": {"Value", "Unit"}, "Imperial": {"Value", "Unit"}}.
package com.evbebex.weatherapi;

import com.google.gson.annotations.SerializedName;

public class UnitBeans {
    @SerializedName("Metric")
    private UnitValueBean metric;
    @SerializedName("Imperial")
    private UnitValueBean imperial;

    public UnitValueBean getMetric() {
        return metric;
    }

    public UnitValueBean getImperial() {
        return imperial;
    }
}
