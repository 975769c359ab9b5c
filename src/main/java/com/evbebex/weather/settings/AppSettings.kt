/*
 * Keeps the app's settings and records as key-value preferences through SPUtils, reading them on
 * every call instead of caching them. Most setters write the preference and then push the value
 * into a matching MutableLiveData, so screens that observe it refresh; the setters for date
 * format, briefing, update frequency, widget location, current location and the location dialog
 * only write. init() has to run before the LiveData is read, since until then it holds no value.
 * Two nested objects keep the launch count and the rate prompt state under their own keys.
 */
package com.evbebex.weather.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.commonutil.SPUtils
import com.evbebex.weatherapi.locations.LocationBean
import com.google.gson.Gson

/**
 * The user's settings and the app's own records, one stored preference each. Values that screens
 * watch are mirrored in LiveData, filled by [init].
 */
object AppSettings {
    private const val TEMP_UNIT = "temp_unit"
    private const val WIND_UNIT = "wind_unit"
    private const val PRESSURE_UNIT = "pressure_unit"
    private const val VISIBILITY_UNIT = "visibility_unit"
    private const val PRECIPITATION_UNIT = "precipitation_unit"
    private const val TIME_FORMAT = "time_format"
    private const val DATE_FORMAT = "date_format"
    private const val DAILY_TYPE = "daily_type"
    private const val ICON_TYPE = "icon_type"
    private const val NOTIFICATION_ENABLED = "notification_enabled"
    private const val NOTIFICATION_STYLE = "notification_style"
    private const val BRIEFING_ENABLED = "briefing_enabled"
    private const val UPDATE_FREQUENCY = "update_frequency"
    private const val WIDGET_REFRESH_HIDDEN = "widget_refresh_hidden"
    private const val WIDGET_LOCATION_KEY = "widget_location_key_"
    private const val LOCATION_KEY = "location_key"
    private const val PAGE_POSITION_KEY = "page_position_key"
    private const val CURRENT_LOCATION = "current_location"
    private const val SHOW_BACK_DIALOG = "show_back_dialog"
    private const val LOCATION_DIALOG_HIDDEN = "location_dialog_hidden"

    /**
     * A getter, so SPUtils.getInstance() runs on every access rather than once when the object
     * loads.
     */
    private val sp: SPUtils
        get() = SPUtils.getInstance()

    /**
     * Private mutable holders; screens get only the read-only views below, so values change only
     * through init() and this object's setters.
     */
    private val locationKeyData = MutableLiveData<String?>()
    private val pageSelectedData = MutableLiveData<String?>()
    private val iconTypeData = MutableLiveData<Int>()
    private val dailyTypeData = MutableLiveData<Int>()
    /**
     * Carries the notification style; both setNotificationStyle and setNotificationEnabled publish
     * to it.
     */
    private val displaySettingData = MutableLiveData<Int>()
    /**
     * Carries the temperature unit only; wind, pressure, visibility and precipitation have their
     * own holders.
     */
    private val unitSettingData = MutableLiveData<Int>()
    /**
     * Carries the time format; the date format has no holder.
     */
    private val formatSettingData = MutableLiveData<Int>()
    private val windUnitData = MutableLiveData<Int>()
    private val pressureUnitData = MutableLiveData<Int>()
    private val visibilityUnitData = MutableLiveData<Int>()
    private val precipitationUnitData = MutableLiveData<Int>()

    val locationKeyLiveData: LiveData<String?> get() = locationKeyData
    val pageSelectedLiveData: LiveData<String?> get() = pageSelectedData
    val iconTypeLiveData: LiveData<Int> get() = iconTypeData
    val dailyTypeLiveData: LiveData<Int> get() = dailyTypeData
    val windUnitLiveData: LiveData<Int> get() = windUnitData
    val pressureUnitLiveData: LiveData<Int> get() = pressureUnitData
    val visibilityUnitLiveData: LiveData<Int> get() = visibilityUnitData
    val precipitationUnitLiveData: LiveData<Int> get() = precipitationUnitData

    fun displaySettingLiveData(): LiveData<Int> = displaySettingData
    fun unitSettingLiveData(): LiveData<Int> = unitSettingData
    fun formatSettingLiveData(): LiveData<Int> = formatSettingData

    /** Fills the LiveData from the stored values; runs once the preferences can be read. */
    fun init() {
        // Read through getCurrentLocationKey, so a key that was never stored publishes null.
        locationKeyData.value = getCurrentLocationKey()
        // Read straight from the preference, since no getter exists for the page position.
        pageSelectedData.value = sp.getString(PAGE_POSITION_KEY, null)
        iconTypeData.value = getIconType()
        dailyTypeData.value = getDailyType()
        displaySettingData.value = getNotificationStyle()
        unitSettingData.value = getTempUnit()
        formatSettingData.value = getTimeFormat()
        windUnitData.value = getWindUnit()
        pressureUnitData.value = getPressureUnit()
        visibilityUnitData.value = getVisibilityUnit()
        precipitationUnitData.value = getPrecipitationUnit()
    }

    /** 0 is Celsius, 1 Fahrenheit. */
    fun getTempUnit() = sp.getInt(TEMP_UNIT, 0)
    fun getWindUnit() = sp.getInt(WIND_UNIT, 0)
    fun getPressureUnit() = sp.getInt(PRESSURE_UNIT, 0)
    fun getVisibilityUnit() = sp.getInt(VISIBILITY_UNIT, 0)
    fun getPrecipitationUnit() = sp.getInt(PRECIPITATION_UNIT, 0)

    /**
     * MutableLiveData.setValue must run on the main thread, so this setter and the others that
     * publish are for main-thread callers. The preference is written first, so an observer that
     * reads it back sees the new value.
     */
    fun setTempUnit(unit: Int) {
        sp.putInt(TEMP_UNIT, unit)
        unitSettingData.value = unit
    }

    fun setWindUnit(unit: Int) {
        sp.putInt(WIND_UNIT, unit)
        windUnitData.value = unit
    }

    fun setPressureUnit(unit: Int) {
        sp.putInt(PRESSURE_UNIT, unit)
        pressureUnitData.value = unit
    }

    fun setVisibilityUnit(unit: Int) {
        sp.putInt(VISIBILITY_UNIT, unit)
        visibilityUnitData.value = unit
    }

    fun setPrecipitationUnit(unit: Int) {
        sp.putInt(PRECIPITATION_UNIT, unit)
        precipitationUnitData.value = unit
    }

    /** 0 is the 12-hour clock, 1 the 24-hour clock. */
    fun getTimeFormat() = sp.getInt(TIME_FORMAT, 0)

    fun setTimeFormat(format: Int) {
        sp.putInt(TIME_FORMAT, format)
        formatSettingData.value = format
    }
    /** 0 is day before month, 1 month before day. */
    fun getDateFormat() = sp.getInt(DATE_FORMAT, 0)

    /**
     * Only writes; DateFormatter.formatDate reads this setting on each call, so dates change the
     * next time they are formatted.
     */
    fun setDateFormat(format: Int) = sp.putInt(DATE_FORMAT, format)

    fun getDailyType() = sp.getInt(DAILY_TYPE, 0)
    fun getIconType() = sp.getInt(ICON_TYPE, 0)

    fun setIconType(type: Int) {
        sp.putInt(ICON_TYPE, type)
        iconTypeData.value = type
    }

    /**
     * Defaults to true, so notifications stay on until the user turns them off.
     */
    fun isNotificationEnabled() = sp.getBoolean(NOTIFICATION_ENABLED, true)

    fun setNotificationEnabled(enabled: Boolean) {
        sp.putBoolean(NOTIFICATION_ENABLED, enabled)
        // The style itself is unchanged, but LiveData dispatches even an equal value, so observers
        // of displaySettingLiveData still react to the toggle.
        displaySettingData.value = getNotificationStyle()
    }

    fun getNotificationStyle() = sp.getInt(NOTIFICATION_STYLE, 0)

    fun setNotificationStyle(style: Int) {
        sp.putInt(NOTIFICATION_STYLE, style)
        displaySettingData.value = style
    }

    fun isBriefingEnabled() = sp.getBoolean(BRIEFING_ENABLED, true)

    fun setBriefingEnabled(enabled: Boolean) = sp.putBoolean(BRIEFING_ENABLED, enabled)

    /** Minutes between two weather updates in the background. */
    fun getUpdateFrequency() = sp.getInt(UPDATE_FREQUENCY, 30)

    fun setUpdateFrequency(frequency: Int) = sp.putInt(UPDATE_FREQUENCY, frequency)

    fun isWidgetRefreshHidden() = sp.getBoolean(WIDGET_REFRESH_HIDDEN, false)

    /** The location a widget shows, or null when it follows the app's location. */
    fun getWidgetLocationKey(widgetId: Int) = sp.getString(WIDGET_LOCATION_KEY + widgetId, null)

    /**
     * The key joins the prefix and the widget id: widget 12 is stored under
     * "widget_location_key_12".
     */
    fun setWidgetLocationKey(widgetId: Int, key: String?) = sp.putString(WIDGET_LOCATION_KEY + widgetId, key)

    /** The key of the location the home screen shows. */
    fun getCurrentLocationKey() = sp.getString(LOCATION_KEY, null)

    /**
     * Also publishes to locationKeyLiveData, which init() fills from this same preference.
     */
    fun setLocationKey(key: String?) {
        sp.putString(LOCATION_KEY, key)
        locationKeyData.value = key
    }

    fun setPagePositionKey(key: String?) {
        sp.putString(PAGE_POSITION_KEY, key)
        pageSelectedData.value = key
    }

    /** The city the device was last located in. */
    fun currentLocation(): LocationBean? =
        sp.getString(CURRENT_LOCATION, null)?.let { Gson().fromJson(it, LocationBean::class.java) }

    /**
     * Stored as Gson JSON text that currentLocation() parses back. It touches no LiveData, so it
     * can run on a stream's thread, as in WeatherApiRepository.locateByCoordinates.
     */
    fun setCurrentLocation(location: LocationBean?) =
        sp.putString(CURRENT_LOCATION, location?.let { Gson().toJson(it) })

    /** Falls back to the city the device was last located in. */
    fun getDefaultLocationKey() = currentLocation()?.key

    fun isShowBackDialog() = sp.getBoolean(SHOW_BACK_DIALOG, true)

    /** True once the user asked not to be asked again whether an added city becomes the location. */
    fun isLocationDialogHidden() = sp.getBoolean(LOCATION_DIALOG_HIDDEN, false)

    fun setLocationDialogHidden(hidden: Boolean) = sp.putBoolean(LOCATION_DIALOG_HIDDEN, hidden)

    /** How often the app has been launched. */
    object LaunchCounter {
        // Kept in the same preference store as the outer object's values, under its own key.
        private const val LAUNCH_COUNT = "launch_count"

        // Reads the count and stores one more: 0 when never stored, so the first call stores 1,
        // and 4 becomes 5. It passes true to SPUtils as a third argument, as the rate setters do.
        fun increment() = sp.putInt(LAUNCH_COUNT, getCount() + 1, true)

        fun getCount() = sp.getInt(LAUNCH_COUNT, 0)
    }

    /** What the user did with the rate prompt. */
    object RateState {
        /**
         * Three separate keys, so rated, dismissed and the prompt time are each read and written
         * on their own.
         */
        private const val RATED = "rate_rated"
        private const val RATE_DISMISSED = "rate_dismissed"
        private const val LAST_PROMPT_TIME = "rate_last_prompt_time"

        fun isRated() = sp.getBoolean(RATED, false)

        fun setRated(rated: Boolean) = sp.putBoolean(RATED, rated, true)

        fun isRateDismissed() = sp.getBoolean(RATE_DISMISSED, false)

        fun setRateDismissed(dismissed: Boolean) = sp.putBoolean(RATE_DISMISSED, dismissed, true)

        /**
         * Returns 0L when no prompt time has been stored.
         */
        fun getLastPromptTime() = sp.getLong(LAST_PROMPT_TIME, 0L)

        fun setLastPromptTime(time: Long) = sp.putLong(LAST_PROMPT_TIME, time, true)
    }
}
