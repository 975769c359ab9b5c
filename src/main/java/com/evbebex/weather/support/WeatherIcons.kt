package com.evbebex.weather.support

import androidx.annotation.DrawableRes
import com.evbebex.weather.settings.AppSettings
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

    /** The kind's icon in the set chosen on the style screen (AppSettings' icon type 0, 1 or 2). */
    @DrawableRes
    fun getIconRes(iconId: Int, isDay: Boolean) = when (getWeatherType(iconId, isDay)) {
        0 -> inSet(R.drawable.ic_weather_clear_day, R.drawable.ic_weather_clear_day_1, R.drawable.ic_weather_clear_day_2)
        1 -> inSet(R.drawable.ic_weather_clear_night, R.drawable.ic_weather_clear_night_1, R.drawable.ic_weather_clear_night_2)
        8, 9 -> inSet(R.drawable.ic_weather_fog, R.drawable.ic_weather_fog_1, R.drawable.ic_weather_fog_2)
        10 -> inSet(R.drawable.ic_weather_haze, R.drawable.ic_weather_haze_1, R.drawable.ic_weather_haze_2)
        11 -> inSet(R.drawable.ic_weather_rain, R.drawable.ic_weather_rain_1, R.drawable.ic_weather_rain_2)
        12 -> inSet(R.drawable.ic_weather_snow, R.drawable.ic_weather_snow_1, R.drawable.ic_weather_snow_2)
        13 -> inSet(R.drawable.ic_weather_thunder, R.drawable.ic_weather_thunder_1, R.drawable.ic_weather_thunder_2)
        else -> inSet(R.drawable.ic_weather_cloudy, R.drawable.ic_weather_cloudy_1, R.drawable.ic_weather_cloudy_2)
    }

    private fun inSet(vararg icons: Int) = icons[AppSettings.getIconType()]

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
