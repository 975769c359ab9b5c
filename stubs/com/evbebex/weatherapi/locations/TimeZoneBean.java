// Stand-in for the maker's weather API client library (not available): a location's time zone,
// AccuWeather {"Name": "Europe/London", "GmtOffset": 0.0}.
package com.evbebex.weatherapi.locations;

import com.evbebex.weatherapi.ParcelableBean;
import com.google.gson.annotations.SerializedName;

import java.util.TimeZone;

public class TimeZoneBean extends ParcelableBean {
    public static final Creator<TimeZoneBean> CREATOR = creator(TimeZoneBean.class);

    @SerializedName("Name")
    private String name;
    @SerializedName("GmtOffset")
    private float gmtOffset;

    /** The IANA zone id, e.g. "Europe/London". */
    public String getName() {
        return name;
    }

    /** The zone named by getName(); without a name, a fixed zone from GmtOffset. */
    public TimeZone getTimeZone() {
        if (name != null && name.length() != 0) return TimeZone.getTimeZone(name);
        int minutes = Math.round(gmtOffset * 60f);
        return TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60));
    }
}
