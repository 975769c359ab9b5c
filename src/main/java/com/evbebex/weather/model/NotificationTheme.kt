package com.evbebex.weather.model

/** A notification style offered on the style screen, with its preview image. */
data class NotificationTheme(val id: Int, val previewUrl: String)
