package com.evbebex.weather.ui.home

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.evbebex.weather.ApiCache
import com.evbebex.weather.App
import com.evbebex.weather.location.AndroidLocateObservable
import com.evbebex.weather.model.AqiResponse
import com.evbebex.weather.model.Resource
import com.evbebex.weather.repository.LocateRepository
import com.evbebex.weather.repository.WeatherApiRepository
import com.evbebex.weather.settings.AppSettings
import com.evbebex.weatherapi.alerts.AlertBean
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastItemBean
import com.evbebex.weatherapi.forecast.DailyForecastsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import com.evbebex.weatherapi.locations.TimeZoneBean
import com.evbebex.rx.schedulers.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4

/**
 * The weather of one location page: its location, current conditions, forecasts and alert, loaded
 * through the weather repository, and the units the cards show them in. The page of the app's own
 * location also fills [ApiCache], which the notification and the widgets follow.
 */
class WeatherPagerViewModel(
    application: Application,
    private val repository: WeatherApiRepository,
    private val locateRepository: LocateRepository
) : AndroidViewModel(application) {
    private val disposables = CompositeDisposable()

    /** The owner the cards observe with: the page's view, while it exists. */
    var lifecycleOwner: LifecycleOwner? = null

    /** The key of the page's location; empty until [load] names it. */
    var locationKey: String = ""
        private set

    private val location = MutableLiveData<LocationBean>()
    private val currentCondition = MutableLiveData<Resource<CurrentConditionBean>>()
    private val dailyForecast = MutableLiveData<Resource<DailyForecastsBean>>()
    private val hourlyForecast = MutableLiveData<Resource<List<HourlyForecastBean>>>()
    private val alert = MutableLiveData<Resource<AlertBean>>()
    private val aqi = MutableLiveData<Resource<AqiResponse>>()
    private val refresh = MutableLiveData<Int>()
    private val todayForecast = Transformations.map(dailyForecast) { it.data?.dailyForecasts?.firstOrNull() }
    private val isDaylight = MediatorLiveData<Boolean>().apply {
        val update = { _: Any? -> value = computeDaylight() }
        addSource(currentCondition, update)
        addSource(todayForecast, update)
    }

    val currentConditionLiveData: LiveData<Resource<CurrentConditionBean>> get() = currentCondition
    val dailyForecastLiveData: LiveData<Resource<DailyForecastsBean>> get() = dailyForecast
    val hourlyForecastLiveData: LiveData<Resource<List<HourlyForecastBean>>> get() = hourlyForecast

    /** Ticks each time the page's weather has been loaded again. */
    val refreshLiveData: LiveData<Int> get() = refresh
    val timeFormatLiveData: LiveData<Int> get() = AppSettings.formatSettingLiveData()
    val visibilityUnitLiveData: LiveData<Int> get() = AppSettings.visibilityUnitLiveData
    val windUnitType: LiveData<Int> get() = AppSettings.windUnitLiveData
    val pressureUnitType: LiveData<Int> get() = AppSettings.pressureUnitLiveData

    fun getLocation(): LocationBean? = location.value

    fun getTimeZoneBean(): TimeZoneBean? = location.value?.timeZone

    fun locationData(): LiveData<LocationBean> = location
    fun precipitationUnitData(): LiveData<Int> = AppSettings.precipitationUnitLiveData
    fun todayForecastData(): LiveData<DailyForecastItemBean?> = todayForecast
    fun isDaylightData(): LiveData<Boolean> = isDaylight
    fun alertData(): LiveData<Resource<AlertBean>> = alert
    fun aqiData(): LiveData<Resource<AqiResponse>> = aqi

    /** Loads the weather of the location once; [refresh] loads it again. */
    fun load(key: String) {
        if (key == locationKey) return
        locationKey = key
        refresh()
    }

    @SuppressLint("CheckResult")
    fun refresh() {
        val key = locationKey
        if (key.isEmpty()) return
        val place = repository.fetchLocation(key).compose(RxSchedulers.ioToMain()).cache()
        val current = repository.fetchCurrentConditions(key).compose(RxSchedulers.ioToMain()).cache()
        val daily = repository.fetchDailyForecasts(key).compose(RxSchedulers.ioToMain()).cache()
        val hourly = repository.fetchHourlyForecasts(key).compose(RxSchedulers.ioToMain()).cache()
        // The cards draw the forecasts' times in the location's zone, so the forecasts wait for it (or its failure).
        val located = place.map { true }.onErrorReturnItem(false)
        disposables.add(place.subscribe({
            location.value = it
            loadAqi(it)
        }, {}))
        disposables.add(current.subscribe({
            currentCondition.value = Resource.success(it)
        }, { currentCondition.value = Resource.error(it.message) }))
        disposables.add(daily.zipWith(located, BiFunction { d: DailyForecastsBean, _: Boolean -> d }).subscribe({
            dailyForecast.value = Resource.success(it)
            refresh.value = (refresh.value ?: 0) + 1
        }, { dailyForecast.value = Resource.error(it.message) }))
        disposables.add(hourly.zipWith(located, BiFunction { h: List<HourlyForecastBean>, _: Boolean -> h }).subscribe({
            hourlyForecast.value = Resource.success(it)
        }, { hourlyForecast.value = Resource.error(it.message) }))
        // The app's own location fills ApiCache once all four have come, the location last.
        if (key == AppSettings.getCurrentLocationKey()) {
            disposables.add(Observable.zip(current, hourly, daily, place, Function4 { c: CurrentConditionBean, h: List<HourlyForecastBean>, d: DailyForecastsBean, l: LocationBean ->
                ApiCache.currentCondition = Resource.success(c)
                ApiCache.hourlyForecasts = Resource.success(h)
                ApiCache.dailyForecasts = Resource.success(d)
                ApiCache.location = l
            }).subscribe({}, {}))
        }
        disposables.add(repository.fetchAlert(key).compose(RxSchedulers.ioToMain()).subscribe({ alert.value = it }, {}))
    }

    /** The air quality at the location's coordinates. */
    private fun loadAqi(place: LocationBean) {
        val token = App.instance.firebaseConfigRepository.getAqiToken()
        disposables.add(repository.fetchAqi(place.latitude, place.longitude, token).compose(RxSchedulers.ioToMain())
            .subscribe({ aqi.value = Resource.success(it) }, { aqi.value = Resource.error(it.message) }))
    }

    /**
     * Locates the device and looks up the city it is in, which is kept as the device's current
     * location. Needs the location permission.
     */
    fun locate(): LiveData<Resource<LocationBean>> {
        val result = MutableLiveData<Resource<LocationBean>>()
        disposables.add(AndroidLocateObservable(getApplication<Application>())
            .flatMap { repository.locateByCoordinates(it.latitude.toFloat(), it.longitude.toFloat(), true, false) }
            .compose(RxSchedulers.ioToMain())
            .subscribe({ result.value = Resource.success(it) }, { result.value = Resource.error(it.message) }))
        return result
    }

    /** Day between today's sunrise and sunset; without them, what the current conditions say. */
    private fun computeDaylight(): Boolean? {
        val sun = todayForecast.value?.sun
        if (sun != null && sun.epochRiseMillies > 0 && sun.epochSetMillies > 0) {
            val now = System.currentTimeMillis()
            return now in sun.epochRiseMillies until sun.epochSetMillies
        }
        return currentCondition.value?.data?.isDayTime
    }

    override fun onCleared() {
        disposables.clear()
    }
}
