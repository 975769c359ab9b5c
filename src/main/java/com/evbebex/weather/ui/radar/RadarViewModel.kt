package com.evbebex.weather.ui.radar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.evbebex.commonutil.SPUtils
import com.evbebex.weather.repository.FirebaseRepository
import com.evbebex.weatherapi.locations.LocationBean
import java.util.Locale

/**
 * The radar map of one location: the map service's address from remote config (the system
 * property [RADAR_URL] points it at another server), followed by the location's coordinates. The
 * last address remote config gave is kept, and stands in while it gives none.
 */
class RadarViewModel(
    application: Application,
    private val firebaseRepository: FirebaseRepository,
    private val spUtils: SPUtils
) : AndroidViewModel(application) {
    private val location = MutableLiveData<LocationBean>()

    val locationLiveData: LiveData<LocationBean> get() = location

    /** The address of the map of the location. */
    val radarUrlLiveData: LiveData<String> = Transformations.map(location) {
        String.format(Locale.US, "%s@radar,%.4f,%.4f,%d", serviceUrl(), it.latitude, it.longitude, ZOOM)
    }

    fun setLocation(value: LocationBean) {
        location.value = value
    }

    private fun serviceUrl(): String {
        val url = System.getProperty(RADAR_URL) ?: firebaseRepository.getRadarUrl()
        if (url.isEmpty()) return spUtils.getString(KEY_LAST_RADAR_URL, null) ?: ""
        spUtils.putString(KEY_LAST_RADAR_URL, url)
        return url
    }

    companion object {
        const val RADAR_URL = "weather.radar.url"
        private const val KEY_LAST_RADAR_URL = "last_radar_url"
        /** Shows the region around the location. */
        private const val ZOOM = 6
    }
}
