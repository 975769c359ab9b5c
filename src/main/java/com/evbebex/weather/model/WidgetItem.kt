package com.evbebex.weather.model

/** A widget shown on the style screen: its preview and its provider. */
data class WidgetItem(val id: Int, val previewUrl: String, val widgetClass: Class<*>)
