/*
 * Each weather piece is held twice. A volatile field is written by its setter and can be read back
 * at once from any thread. A MutableLiveData gets the same value through postValue, and the
 * functions at the bottom expose it read-only. The saved cities exist only as LiveData.
 */
package com.evbebex.weather

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.weather.model.Resource
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.CityBean
import com.evbebex.weatherapi.locations.LocationBean

/**
 * The last weather loaded for the app's location, and the saved cities, kept for the process.
 * A value set from any thread can be read back at once; observers get it on the main thread.
 */
object ApiCache {
    /**
     * This is written only through setCities and has no synchronous copy, so its value can lag
     * behind the last call until the main thread runs the post.
     */
    private val citiesData = MutableLiveData<List<CityBean>?>()
    private val currentConditionData = MutableLiveData<Resource<CurrentConditionBean>>()
    private val hourlyForecastsData = MutableLiveData<Resource<List<HourlyForecastBean>>>()
    private val dailyForecastsData = MutableLiveData<Resource<DailyForecastsBean>>()
    private val locationData = MutableLiveData<LocationBean>()

    val citiesLiveData: LiveData<List<CityBean>?> get() = citiesData

    fun setCities(cities: List<CityBean>?) = citiesData.postValue(cities)

    @Volatile
    var currentCondition: Resource<CurrentConditionBean>? = null
        set(value) {
            // The field is set before the post, so a read right after the setter sees the new
            // value while observers have not yet seen it. Two sets before the main thread runs
            // deliver only the later value to observers.
            field = value
            currentConditionData.postValue(value)
        }

    @Volatile
    var hourlyForecasts: Resource<List<HourlyForecastBean>>? = null
        set(value) {
            field = value
            hourlyForecastsData.postValue(value)
        }

    @Volatile
    var dailyForecasts: Resource<DailyForecastsBean>? = null
        set(value) {
            field = value
            dailyForecastsData.postValue(value)
        }

    @Volatile
    var location: LocationBean? = null
        set(value) {
            field = value
            locationData.postValue(value)
        }

    fun currentCondition(): LiveData<Resource<CurrentConditionBean>> = currentConditionData
    fun hourlyForecasts(): LiveData<Resource<List<HourlyForecastBean>>> = hourlyForecastsData
    fun dailyForecasts(): LiveData<Resource<DailyForecastsBean>> = dailyForecastsData
    fun location(): LiveData<LocationBean> = locationData
}
