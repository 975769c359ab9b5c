package com.evbebex.weather.support

/** The last click taken by a delayed click listener, shared by all of them. */
object ClickRecord {
    var lastViewHashCode = 0
    var lastClickTime = 0L
}
