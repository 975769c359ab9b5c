package com.evbebex.weather.support

import com.evbebex.weather.settings.AppSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats instants in a location's time zone (the device's when none is given), following the
 * time and date formats of the settings.
 */
object DateFormatter {
    fun is12HourFormat() = AppSettings.getTimeFormat() == 0

    fun format(millis: Long, pattern: String, timeZone: TimeZone?): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply {
            this.timeZone = timeZone ?: TimeZone.getDefault()
        }.format(Date(millis))

    /** The short name of the day, "Mon". */
    fun formatWeekDay(millis: Long, timeZone: TimeZone?) = format(millis, "EEE", timeZone)

    /** Month and day in the order of the date format setting. */
    fun formatDate(millis: Long, timeZone: TimeZone?) =
        format(millis, if (AppSettings.getDateFormat() == 0) "dd/MM" else "MM/dd", timeZone)

    /** The hour of an hourly forecast; on the 12-hour clock without its AM/PM. */
    fun getHourlyTime(millis: Long, timeZone: TimeZone?) =
        format(millis, if (is12HourFormat()) "h" else "HH:mm", timeZone)

    fun getAmPm(millis: Long, timeZone: TimeZone?) = format(millis, "a", timeZone)
}
