package com.evbebex.weather.model

/**
 * An answer of the air-quality feed: "ok" with the index at the asked place, or an error.
 */
class AqiResponse(val status: String?, val data: Data?) {
    class Data(val aqi: Int, val dominentpol: String?)
}
