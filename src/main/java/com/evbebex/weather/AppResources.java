package com.evbebex.weather;

import weatherforecast.pro.weather.radar.R;

/**
 * The view ids the screens look up, under the names their code uses.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final class id {
        public static final int toolbar = R.id.toolbar;
        public static final int tv_alert_desc = R.id.tv_alert_desc;
        public static final int tv_alert_summary = R.id.tv_alert_summary;
        public static final int tv_location = R.id.tv_location;
    }

    public static final class ViewIds {
        public static final int btn_ok = R.id.btn_ok;
        public static final int divider = R.id.divider;
        public static final int img_left_icon = R.id.img_left_icon;
        public static final int img_precip_icon = R.id.img_precip_icon;
        public static final int img_right_icon = R.id.img_right_icon;
        public static final int img_simple_icon = R.id.img_simple_icon;
        public static final int img_weather_icon = R.id.img_weather_icon;
        public static final int ly_alert = R.id.ly_alert;
        public static final int tab_layout = R.id.tab_layout;
        public static final int toolbar = R.id.toolbar;
        public static final int tv_alert = R.id.tv_alert;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_humidity = R.id.tv_humidity;
        public static final int tv_max_temp = R.id.tv_max_temp;
        public static final int tv_min_temp = R.id.tv_min_temp;
        public static final int tv_precip_value = R.id.tv_precip_value;
        public static final int tv_real_feel = R.id.tv_real_feel;
        public static final int tv_temp = R.id.tv_temp;
        public static final int tv_temp_unit = R.id.tv_temp_unit;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_txt = R.id.tv_txt;
        public static final int tv_weather_desc = R.id.tv_weather_desc;
        public static final int tv_wind_value = R.id.tv_wind_value;
        public static final int view_pager = R.id.view_pager;
        public static final int widget_video = R.id.widget_video;
    }
}
