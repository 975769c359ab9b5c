@file:JvmName("DelayRunKt")

package com.evbebex.weather.extensions

/** Runs the block on the main thread after the delay; what it throws is swallowed. */
fun delayRun(block: Runnable, delay: Long) = RunnableExtensionsKt.delayRun(block, delay, null)
