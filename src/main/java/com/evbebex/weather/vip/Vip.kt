package com.evbebex.weather.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether the user holds the VIP purchase. Only billing sets it; everything else reads it.
 */
object Vip {
    private val vipData = MutableLiveData(false)

    val vipLiveData: LiveData<Boolean> get() = vipData

    fun isVip() = vipData.value == true

    fun setVip(vip: Boolean?) {
        vipData.value = vip == true
    }
}
