package com.evbebex.weather.ui.home.weather.holder

import android.view.View
import androidx.lifecycle.Observer
import com.evbebex.weather.settings.AppSettings
import com.evbebex.weather.ui.base.LifecycleViewHolder
import com.evbebex.weather.ui.home.WeatherPagerViewModel

/**
 * A weather card of a location page. It reads the page's view model; with
 * [shouldObserveTempUnit] it is drawn again when the temperature unit changes.
 */
abstract class BaseWeatherHolder(view: View, val viewModel: WeatherPagerViewModel) : LifecycleViewHolder(view) {

    open var shouldObserveTempUnit = false

    private val tempUnitObserver = Observer<Int> { if (shouldObserveTempUnit) refreshUI() }

    init {
        viewModel.lifecycleOwner?.let { AppSettings.unitSettingLiveData().observe(it, tempUnitObserver) }
    }

    /** Draws the card from what it holds. */
    protected abstract fun updateUI()

    fun refreshUI() {
        updateUI()
    }

    fun isCelsius() = AppSettings.getTempUnit() == 0

    fun getString(resId: Int): String = itemView.context.getString(resId)
}
