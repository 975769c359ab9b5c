package com.evbebex.weather.model

/** An icon set offered on the style screen, with its preview image. */
data class IconTheme(val id: Int, val previewUrl: String)
