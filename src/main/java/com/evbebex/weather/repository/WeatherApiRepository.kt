package com.evbebex.weather.repository

import com.evbebex.weather.dao.WeatherDao
import com.evbebex.weather.model.AqiResponse
import com.evbebex.weather.model.Resource
import com.evbebex.weather.network.AqiService
import com.evbebex.weather.settings.AppSettings
import com.evbebex.weatherapi.WeatherApiService
import com.evbebex.weatherapi.alerts.AlertBean
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The weather of a location key, and the locations themselves, from the weather API; the air
 * quality of a place from the air-quality feed. Each call makes one request when subscribed.
 */
class WeatherApiRepository @Inject constructor(
    private val service: WeatherApiService,
    private val aqiService: AqiService,
    dao: WeatherDao
) {
    /** Cities whose names match the text. */
    fun searchCity(text: String): Observable<List<LocationBean>> = service.searchCity(text)

    /** An unknown key ends the stream with an error. */
    fun fetchLocation(key: String): Observable<LocationBean> = service.getLocation(key)

    fun fetchCurrentConditions(key: String): Observable<CurrentConditionBean> =
        service.getCurrentConditions(key).map { it.first() }

    fun fetchDailyForecasts(key: String): Observable<DailyForecastsBean> = service.getDailyForecasts(key)

    fun fetchHourlyForecasts(key: String): Observable<List<HourlyForecastBean>> = service.getHourlyForecasts(key)

    /** The first alert in force, as data; none, or a failed request, gives a Resource without data. */
    fun fetchAlert(key: String): Observable<Resource<AlertBean>> =
        service.getAlerts(key)
            .map { Resource.success(it.firstOrNull()) }
            .onErrorReturn { Resource.error(it.message) }

    /**
     * The city at the coordinates. When [remember] is on and the position is the device's own fix
     * ([noPermission] off), the city is kept as the device's current location.
     */
    fun locateByCoordinates(latitude: Float, longitude: Float, remember: Boolean = true, noPermission: Boolean): Observable<LocationBean> =
        service.getLocationByGeoPosition("$latitude,$longitude")
            .doOnNext { if (remember && !noPermission) AppSettings.setCurrentLocation(it) }

    fun fetchAqi(latitude: Float, longitude: Float, token: String): Observable<AqiResponse> =
        aqiService.requestAqiData(latitude, longitude, token)
}
