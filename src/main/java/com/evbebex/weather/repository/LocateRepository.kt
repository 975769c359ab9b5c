package com.evbebex.weather.repository

import androidx.room.InvalidationTracker
import com.evbebex.weather.dao.SavedCity
import com.evbebex.weather.dao.WeatherDao
import com.evbebex.weather.dao.WeatherDb
import com.evbebex.weatherapi.WeatherApiService
import com.evbebex.weatherapi.locations.CityBean
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The user's saved cities and their order. Reads and writes reach the database, so they are
 * subscribed off the main thread.
 */
class LocateRepository @Inject constructor(
    private val service: WeatherApiService,
    private val dao: WeatherDao,
    private val db: WeatherDb
) {
    /** The saved cities in their order, and again after every change. */
    fun getCities(): Observable<List<CityBean>> =
        Observable.create<Unit> { emitter ->
            val observer = object : InvalidationTracker.Observer(SavedCity.TABLE) {
                override fun onInvalidated(tables: Set<String>) = emitter.onNext(Unit)
            }
            db.invalidationTracker.addObserver(observer)
            emitter.setCancellable { db.invalidationTracker.removeObserver(observer) }
            emitter.onNext(Unit)
        }.map { dao.getCities() }

    /** Looks the key up and saves its city last in the list; an unknown key ends with an error. */
    fun addCity(key: String): Observable<CityBean> =
        service.getLocation(key).map { location ->
            db.runInTransaction {
                dao.insert(SavedCity(location.key, location.locationName, dao.nextPosition()))
            }
            CityBean(location.key, location.locationName)
        }

    fun deleteCity(key: String): Completable = Completable.fromAction { dao.delete(key) }

    /** Saves the order of the cities as the order of their keys. */
    fun saveCityOrder(keys: List<String>): Completable = Completable.fromAction {
        db.runInTransaction { keys.forEachIndexed { position, key -> dao.setPosition(key, position) } }
    }
}
