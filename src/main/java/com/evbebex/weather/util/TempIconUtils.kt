package com.evbebex.weather.util

import androidx.annotation.DrawableRes
import weatherforecast.pro.weather.radar.R

/** The status bar icon of a temperature in degrees, by how warm it is. */
class TempIconUtils {
    @DrawableRes
    fun getTempIcon(temperature: Int) = when {
        temperature < 0 -> R.drawable.ic_temp_freezing
        temperature < 15 -> R.drawable.ic_temp_cool
        temperature < 25 -> R.drawable.ic_temp_mild
        else -> R.drawable.ic_temp_hot
    }
}
