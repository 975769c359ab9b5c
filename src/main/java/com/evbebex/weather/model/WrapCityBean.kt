package com.evbebex.weather.model

import com.evbebex.weatherapi.locations.CityBean
import com.evbebex.weatherapi.locations.LocationBean

/**
 * A row of the city list: a saved city, or the device's own location.
 */
class WrapCityBean private constructor(private val city: CityBean?, private val location: LocationBean?, private val currentLocation: Boolean) {
    constructor(city: CityBean) : this(city, null, false)

    constructor(location: LocationBean?) : this(null, location, true)

    fun isCurrentLocaltion() = currentLocation

    fun getCityName(): String? = city?.localizedName ?: location?.locationName

    /** The location key of the row; null for the device's location before it is located. */
    fun getKey(): String? = city?.key ?: location?.key
}
