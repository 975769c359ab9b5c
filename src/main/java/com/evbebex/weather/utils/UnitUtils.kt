package com.evbebex.weather.utils

object UnitUtils {
    /** Upper wind speeds in m/s of Beaufort forces 0 to 11; anything faster is force 12. */
    private val BEAUFORT_LIMITS = floatArrayOf(0.3f, 1.6f, 3.4f, 5.5f, 8.0f, 10.8f, 13.9f, 17.2f, 20.8f, 24.5f, 28.5f, 32.7f)

    fun toBeaufortScale(speedMs: Float): Int {
        val force = BEAUFORT_LIMITS.indexOfFirst { speedMs < it }
        return if (force < 0) BEAUFORT_LIMITS.size else force
    }
}
