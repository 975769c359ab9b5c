package com.evbebex.weather.ui.hourlyforecast;

import com.evbebex.weatherapi.forecast.HourlyForecastBean;

/** Told which hour of the hourly forecast was tapped. */
public interface OnItemClickedListener {
    void onItemClicked(HourlyForecastBean item);
}
