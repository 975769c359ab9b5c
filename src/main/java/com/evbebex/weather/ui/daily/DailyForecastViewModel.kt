/*
 * Holds the daily forecast of one location for its screen. load fetches the forecast through the
 * repository using the RxSchedulers.ioToMain transformer, then sets a success or error Resource
 * into dailyForecast. The fragment observes that value through dailyForecastLiveData.
 */
package com.evbebex.weather.ui.daily

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.rx.schedulers.RxSchedulers
import com.evbebex.weather.model.Resource
import com.evbebex.weather.repository.WeatherApiRepository
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import io.reactivex.disposables.CompositeDisposable

/**
 * The daily forecast of one location, loaded through the weather repository.
 */
class DailyForecastViewModel(
    application: Application,
    private val repository: WeatherApiRepository
) : AndroidViewModel(application) {
    private val disposables = CompositeDisposable()
    /**
     * The last key passed to load. It is set before the request starts, so a repeated key is
     * skipped even while the first request is still running or after it has failed.
     */
    private var locationKey: String? = null
    private val dailyForecast = MutableLiveData<Resource<DailyForecastsBean>>()

    /**
     * Exposed as read-only LiveData, so only this class can set its value.
     */
    val dailyForecastLiveData: LiveData<Resource<DailyForecastsBean>> get() = dailyForecast

    /** Loads the forecast of the location once, however often its screen is created. */
    fun load(key: String) {
        if (key == locationKey) return
        locationKey = key
        disposables.add(repository.fetchDailyForecasts(key).compose(RxSchedulers.ioToMain()).subscribe(
            { dailyForecast.value = Resource.success(it) },
            { dailyForecast.value = Resource.error(it.message) }))
    }

    override fun onCleared() {
        // clear disposes of any pending fetch.
        disposables.clear()
    }
}
