// Stand-in for the maker's weather API client library (not available): one element of AccuWeather
// "alerts/v1/{key}?details=true": {"AlertID", "Color": {"Name", "Hex"}, "Description": {"Localized"},
// "Area": [{"Name", "Summary", "Text"}]}.
package com.evbebex.weatherapi.alerts;

import com.evbebex.weatherapi.ParcelableBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertBean extends ParcelableBean {
    public static final Creator<AlertBean> CREATOR = creator(AlertBean.class);

    @SerializedName("AlertID")
    private int alertID;
    @SerializedName("Color")
    private AlertColor color;
    @SerializedName("Description")
    private Description description;
    @SerializedName("Area")
    private List<AreaBean> area;

    public int getAlertID() {
        return alertID;
    }

    /** The colour as "#RRGGBB" (Color.Hex), or null. */
    public String getColor() {
        return color == null ? null : color.hex;
    }

    public String getDescriptionString() {
        return description == null ? null : description.localized;
    }

    /** The first area of the alert, or null (spelled as the app calls it). */
    public AreaBean getAeraBean() {
        return area == null || area.isEmpty() ? null : area.get(0);
    }

    static class AlertColor {
        @SerializedName("Hex")
        String hex;
    }

    static class Description {
        @SerializedName("Localized")
        String localized;
    }

    public static class AreaBean {
        @SerializedName("Summary")
        private String summary;
        @SerializedName("Text")
        private String text;

        public String getSummary() {
            return summary;
        }

        /** The area's full text ("Text"). */
        public String getDetail() {
            return text;
        }
    }
}
