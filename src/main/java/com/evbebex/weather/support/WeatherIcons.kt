package com.evbebex.weather.support

import androidx.annotation.DrawableRes
import weatherforecast.pro.weather.radar.R

/**
 * Icons and backgrounds for the weather icon numbers of the weather API (1-44).
 */
object WeatherIcons {
    /**
     * The kind of weather: 0 clear day, 1 clear night, 2-7 clouds (day and night, rising cover),
     * 8 and 9 fog (day, night), 10 haze, 11 rain, 12 snow and ice, 13 thunderstorms.
     */
    fun getWeatherType(iconId: Int, isDay: Boolean) = when (iconId) {
        33, 34 -> 1
        3, 4 -> 2
        35, 36 -> 3
        6 -> 4
        38 -> 5
        7 -> 6
        8 -> 7
        11 -> if (isDay) 8 else 9
        5, 37 -> 10
        12, 13, 14, 18, 26, 39, 40 -> 11
        19, 20, 21, 22, 23, 24, 25, 29, 43, 44 -> 12
        15, 16, 17, 41, 42 -> 13
        else -> if (isDay) 0 else 1
    }

    @DrawableRes
    fun getIconRes(iconId: Int, isDay: Boolean) = when (getWeatherType(iconId, isDay)) {
        0 -> R.drawable.ic_weather_clear_day
        1 -> R.drawable.ic_weather_clear_night
        8, 9 -> R.drawable.ic_weather_fog
        10 -> R.drawable.ic_weather_haze
        11 -> R.drawable.ic_weather_rain
        12 -> R.drawable.ic_weather_snow
        13 -> R.drawable.ic_weather_thunder
        else -> R.drawable.ic_weather_cloudy
    }

    @DrawableRes
    fun getBackgroundRes(iconId: Int, isDay: Boolean) = when (getWeatherType(iconId, isDay)) {
        1 -> R.drawable.notify_color_bg_n_clear
        2, 3, 4, 5, 6, 7 -> R.drawable.notify_color_bg_cloudy
        8, 9 -> R.drawable.notify_color_bg_fog
        10 -> R.drawable.notify_color_bg_haze
        11, 13 -> R.drawable.notify_color_bg_rain
        12 -> R.drawable.notify_color_bg_snow
        else -> R.drawable.notify_color_bg_clear
    }
}
