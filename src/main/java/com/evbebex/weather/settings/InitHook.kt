package com.evbebex.weather.settings

/** Marks a member that reads the settings each time it is called, not once when its object is built. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class InitHook
