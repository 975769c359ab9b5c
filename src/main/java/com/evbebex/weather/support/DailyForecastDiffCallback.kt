package com.evbebex.weather.support

import androidx.recyclerview.widget.DiffUtil
import com.evbebex.weatherapi.forecast.DailyForecastItemBean

/** Days are the same item when they share a date, and unchanged when their forecast is too. */
class DailyForecastDiffCallback : DiffUtil.ItemCallback<DailyForecastItemBean>() {
    override fun areItemsTheSame(oldItem: DailyForecastItemBean, newItem: DailyForecastItemBean) =
        oldItem.epochDateMillis == newItem.epochDateMillis

    override fun areContentsTheSame(oldItem: DailyForecastItemBean, newItem: DailyForecastItemBean) =
        areItemsTheSame(oldItem, newItem) &&
            oldItem.dayIcon == newItem.dayIcon && oldItem.nightIcon == newItem.nightIcon &&
            oldItem.tempMaxC == newItem.tempMaxC && oldItem.tempMinC == newItem.tempMinC &&
            oldItem.precipitationProbability == newItem.precipitationProbability
}
