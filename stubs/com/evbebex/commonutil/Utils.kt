// Stand-in for the maker's commonutil library (not available): holds the application context
// that the other helpers of the library use.
package com.evbebex.commonutil

import android.app.Application

object Utils {
    lateinit var app: Application
        private set

    @JvmStatic
    fun initialize(application: Application) {
        app = application
    }
}
