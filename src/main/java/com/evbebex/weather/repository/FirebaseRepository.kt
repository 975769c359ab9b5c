package com.evbebex.weather.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject

/**
 * The values the app takes from Firebase Remote Config, with their in-app defaults.
 */
class FirebaseRepository @Inject constructor(private val remoteConfig: FirebaseRemoteConfig) {

    /** Sets the defaults and fetches the remote values; the app calls it once it starts. */
    fun init() {
        remoteConfig.setDefaultsAsync(
            mapOf(KEY_API_KEY to DEFAULT_API_KEY, KEY_RADAR_URL to DEFAULT_RADAR_URL, KEY_AQI_TOKEN to DEFAULT_AQI_TOKEN)
        )
        remoteConfig.fetchAndActivate()
    }

    /** The key of the weather API that every weather request carries. */
    fun getApiKey(): String = remoteConfig.getString(KEY_API_KEY)

    /** The address of the radar map service, to which the map's place is appended. */
    fun getRadarUrl(): String = remoteConfig.getString(KEY_RADAR_URL)

    /** The token of the air-quality feed that every AQI request carries. */
    fun getAqiToken(): String = remoteConfig.getString(KEY_AQI_TOKEN)

    companion object {
        private const val KEY_API_KEY = "weather_api_key"

        /** Stands until remote config delivers the real key; the weather server stand-in takes it. */
        private const val DEFAULT_API_KEY = "local"

        private const val KEY_RADAR_URL = "radar_url"
        private const val DEFAULT_RADAR_URL = "https://maps.darksky.net/"

        private const val KEY_AQI_TOKEN = "aqi_token"

        /** Stands until remote config delivers the real token; the weather server stand-in takes it. */
        private const val DEFAULT_AQI_TOKEN = "local"
    }
}
