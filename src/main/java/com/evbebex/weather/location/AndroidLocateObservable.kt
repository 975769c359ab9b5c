/*
 * Each subscription registers its own listener and first hands the observer a disposable that
 * removes it. If any enabled provider remembers a fix, the newest one is emitted at once.
 * Otherwise every enabled provider is asked for updates on the main looper until the first fix
 * arrives. The done flag keeps the result to one item even when several providers report.
 */
package com.evbebex.weather.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * The device's position from the platform's location providers: the latest known fix, or else the
 * first new one; then it completes. It fails when no provider is on or the permission is missing.
 */
class AndroidLocateObservable(context: Context) : Observable<Location>() {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun subscribeActual(observer: Observer<in Location>) {
        val listener = object : LocationListener {
            private var done = false

            override fun onLocationChanged(location: Location) {
                if (done) return
                done = true
                locationManager.removeUpdates(this)
                observer.onNext(location)
                observer.onComplete()
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }
        observer.onSubscribe(Disposables.fromAction { locationManager.removeUpdates(listener) })
        try {
            val providers = locationManager.getProviders(true)
            if (providers.isEmpty()) {
                observer.onError(IllegalStateException("No location provider is enabled"))
                return
            }
            // The fix with the latest time wins, and providers with no remembered fix are dropped.
            // For example, GPS at time 1000 and network at 2000 gives the network fix.
            val lastKnown = providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            if (lastKnown != null) {
                listener.onLocationChanged(lastKnown)
                return
            }
            // A minimum time of 0 and distance of 0 take the first fix any provider delivers.
            // These callbacks run on the main thread.
            providers.forEach { locationManager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
        } catch (e: SecurityException) {
            observer.onError(e)
        }
    }
}
