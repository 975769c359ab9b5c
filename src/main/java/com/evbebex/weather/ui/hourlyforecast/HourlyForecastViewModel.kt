/*
 * Keeps one location's hourly forecast for its screen. load fetches the forecast through the
 * repository and publishes either success or error as a Resource in LiveData, which the screen
 * observes.
 */
package com.evbebex.weather.ui.hourlyforecast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.rx.schedulers.RxSchedulers
import com.evbebex.weather.model.Resource
import com.evbebex.weather.repository.WeatherApiRepository
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import io.reactivex.disposables.CompositeDisposable

/**
 * The hourly forecast of one location, loaded through the weather repository.
 */
class HourlyForecastViewModel(
    application: Application,
    private val repository: WeatherApiRepository
) : AndroidViewModel(application) {
    private val disposables = CompositeDisposable()
    /**
     * Holds the key of the last load. A repeated call with the same key, as after the view is
     * recreated, starts no second request.
     */
    private var locationKey: String? = null
    private val hourlyForecast = MutableLiveData<Resource<List<HourlyForecastBean>>>()

    val hourlyForecastLiveData: LiveData<Resource<List<HourlyForecastBean>>> get() = hourlyForecast

    /** Loads the forecast of the location once, however often its screen is created. */
    fun load(key: String) {
        if (key == locationKey) return
        locationKey = key
        // Results are set through value, which LiveData allows only on the main thread, so the
        // stream must deliver there. An error keeps only its message.
        disposables.add(repository.fetchHourlyForecasts(key).compose(RxSchedulers.ioToMain()).subscribe(
            { hourlyForecast.value = Resource.success(it) },
            { hourlyForecast.value = Resource.error(it.message) }))
    }

    override fun onCleared() {
        // Drops pending requests so that no result arrives after the screen is gone.
        disposables.clear()
    }
}
