/*
 * Fills the current-conditions card of the weather pager from the shared view model. It subscribes
 * to the LiveData streams for location, precipitation unit, current conditions, today's forecast,
 * daylight and alerts, and caches each latest value in a field. Each callback redraws only the
 * views that value affects, while updateUI repaints the card from the cached conditions. The
 * cached location and alert feed the alert card's click handler.
 */
package com.evbebex.weather.ui.home.weather.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import com.evbebex.weather.support.AnalyticsTracker
import com.evbebex.weather.support.WeatherIcons
import com.evbebex.weather.ui.alert.AlertActivity
import com.evbebex.weather.ui.home.WeatherPagerViewModel
import com.evbebex.weatherapi.Units
import com.evbebex.weatherapi.alerts.AlertBean
import com.evbebex.weatherapi.current.CurrentConditionBean
import com.evbebex.weatherapi.forecast.DailyForecastItemBean
import com.evbebex.weatherapi.locations.LocationBean
import weatherforecast.pro.weather.radar.R
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt

class CurrentConditionHolder(
    view: View,
    weatherViewModel: WeatherPagerViewModel
) : BaseWeatherHolder(view, weatherViewModel) {

    /**
     * Set to true because every temperature on this card depends on isCelsius().
     */
    override var shouldObserveTempUnit = true

    /**
     * Unit code from the view model: 0 shows the metric value passed through Units.mm2cm, 1 and 3
     * show the metric string, 2 the imperial string, and anything else shows "0".
     */
    private var precipitationUnit = 0
    private var data: CurrentConditionBean? = null
    /**
     * Null until the daylight stream emits; updateUI then falls back to the conditions' own
     * isDayTime.
     */
    private var isDaylight: Boolean? = null
    private var todayForecastBean: DailyForecastItemBean? = null
    private var locationModel: LocationBean? = null
    private var alertModel :AlertBean? = null

    /**
     * The alert card opens AlertActivity only when both a location and an alert are cached.
     */
    init {
        bindLiveData()
        itemView.findViewById<MaterialCardView>(R.id.ly_alert)
            .setOnClickListener {
                val location = locationModel
                val alert = alertModel
               if(location!=null&&alert!=null){
                   AlertActivity.companion.start(itemView.context,location,alert)
               }
            }
    }


    private fun updatePrecipition() {
        val c = data ?: return
        // A missing summary or precipitation yields "0". In case 0, a non-numeric metric value is
        // read as 0.0f, and setScale pads to two places, so 0.5 becomes "0.50".
        val value = c.precipitationSummary?.run {
            this.precipitation?.run {
                val imperial = this.imperial
                val metric = this.metric
                when (precipitationUnit) {
                    0 -> BigDecimal(
                        Units.mm2cm(
                            this.metric.value.toFloatOrNull() ?: 0.0f
                        ).toDouble()
                    ).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                    1, 3 -> metric.value
                    2 -> imperial.value
                    else -> "0"
                }
            } ?: "0"
        }

        // Strips a trailing ".0" or "0"; the result is not used.
        if (value?.length ?: 0 > 1) {
            if (value!!.endsWith(".0")) {
                value?.substring(0, value.length - 2)
            } else if (value!!.endsWith("0")) {
                value?.substring(0, value.length - 1)
            }
        }

    }

    private fun bindLiveData() {
        // Without a lifecycle owner, no observer is attached and the card stays unfilled.
        val owner = viewModel.lifecycleOwner ?: return
        viewModel.locationData().observe(
            owner,
            Observer {
                locationModel = it
            }
        )
        viewModel.precipitationUnitData().observe(
            owner,
            Observer {
                precipitationUnit = it
                updatePrecipition()
            }
        )
        viewModel.currentConditionLiveData.observe(
            owner,
            Observer {
                // An emission without data keeps the previous conditions on screen rather than
                // clearing them.
                if (it.data != null) {
                    data = it.data
                    refreshUI()
                }
            }
        )

        viewModel.todayForecastData().observe(
            owner,
            Observer {
                if (it != null) {
                    todayForecastBean = it
                    updateMaxMinTemp()
                }
            }
        )
        viewModel.isDaylightData().observe(
            owner,
            Observer {
                if (it != null) {
                    isDaylight = it
                    data?.run {
                        // The icon is swapped only when the daylight flag disagrees with the
                        // conditions' isDayTime; otherwise the icon already drawn stays.
                        if (this.isDayTime != it) {
                            itemView.findViewById<ImageView>(R.id.img_weather_icon)
                                .setImageResource(WeatherIcons.getIconRes(iconId, it))
                        }
                    }
                }
            }
        )
        viewModel.alertData().observe(
            owner,
            {
                it.data?.let { item ->
                    alertModel = item
                    itemView.findViewById<MaterialCardView>(R.id.ly_alert).setVisibility(View.VISIBLE)
                    itemView.findViewById<TextView>(R.id.tv_alert).setText(item.descriptionString)
                    AnalyticsTracker.instance.logEvent("\u5c55\u793aAlert", null, null)
                }?:let {
                    itemView.findViewById<MaterialCardView>(R.id.ly_alert).visibility = View.GONE
                    alertModel = null
                }
            }
        )
    }

    private fun updateMaxMinTemp() {
        // Does nothing until today's forecast arrives, then prints whole degrees from the C or F
        // fields, so 21 shows as "21°".
        val item = todayForecastBean ?: return
        val tvMax = itemView.findViewById<TextView>(R.id.tv_max_temp)
        val tvMin = itemView.findViewById<TextView>(R.id.tv_min_temp)
        if (isCelsius()) {
            tvMax.text = String.format(Locale.getDefault(), "%d°", item.tempMaxC)
            tvMin.text = String.format(Locale.getDefault(), "%d°", item.tempMinC)
        } else {
            tvMax.text = String.format(Locale.getDefault(), "%d°", item.tempMaxF)
            tvMin.text = String.format(Locale.getDefault(), "%d°", item.tempMinF)
        }
    }

    override fun updateUI() {
        val c = data ?: return
        itemView.findViewById<TextView>(R.id.tv_weather_desc).text = c.weatherDesc
        // roundToInt sends halves upward, so a real-feel of 23.5 shows as 24 after the RealFeel
        // label.
        itemView.findViewById<TextView>(R.id.tv_real_feel).text = String.format(
            Locale.getDefault(), "%s: %d°", getString(R.string.RealFeel),
            if (isCelsius()) c.realFeelTempC.roundToInt() else c.realFeelTempF.roundToInt()
        )
        itemView.findViewById<AppCompatTextView>(R.id.tv_temp)
            .setText((if (isCelsius()) c.tempC else c.tempF).roundToInt().toString())
        itemView.findViewById<TextView>(R.id.tv_temp_unit)
            .setText(getString(if (isCelsius()) R.string.celsius else R.string.fahrenheit))
        itemView.findViewById<ImageView>(R.id.img_weather_icon)
            .setImageResource(WeatherIcons.getIconRes(c.iconId, isDaylight ?: c.isDayTime))
        // Humidity is shown only when the default locale's language is Japanese; every other
        // language hides the view.
        if (Locale.getDefault().language == Locale.JAPANESE.language) {
            itemView.findViewById<TextView>(R.id.tv_humidity).also {
                it.visibility = View.VISIBLE
                it.text = String.format(
                    Locale.getDefault(), "%s: %d%%", getString(R.string.weather_humidity),
                    c.relativeHumidity
                )
            }

        } else {
            itemView.findViewById<TextView>(R.id.tv_humidity).visibility =
                View.GONE
        }
        // Redraws max and min so that a unit change updates them along with the main temperature.
        updateMaxMinTemp()
    }
}
