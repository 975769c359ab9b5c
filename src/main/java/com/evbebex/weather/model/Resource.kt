package com.evbebex.weather.model

/**
 * A value on its way from a data source, with where it stands.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String? = null) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(message: String?): Resource<T> = Resource(Status.ERROR, null, message)
    }
}
