/*
 * Where a Resource stands. Resource's own factories set only SUCCESS and ERROR.
 */
package com.evbebex.weather.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
