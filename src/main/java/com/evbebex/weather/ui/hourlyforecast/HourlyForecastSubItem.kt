/*
 * Renders one hour of a location's forecast as a row in a FlexibleAdapter list, filling time,
 * description, weather icon, temperature, precipitation and wind from a HourlyForecastBean. The
 * adapter gets the layout and view holder from the item, then calls bindViewHolder. That method
 * reads the unit choices from AppSettings on every bind, so a changed unit appears once rows are
 * bound again. Precipitation and wind text come from helper methods keyed by the same unit codes
 * the settings return, and row clicks go to an optional listener held weakly.
 */
package com.evbebex.weather.ui.hourlyforecast

import android.animation.Animator
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.commonutil.DimenUtil
import com.evbebex.flexiableadapter.flexibleadapter.FlexibleAdapter
import com.evbebex.flexiableadapter.flexibleadapter.items.IFilterable
import com.evbebex.flexiableadapter.flexibleadapter.items.IFlexible
import com.evbebex.weather.App
import com.evbebex.weather.settings.AppSettings
import com.evbebex.weather.support.DateFormatter
import com.evbebex.weather.support.WeatherIcons
import com.evbebex.weatherapi.Units
import com.evbebex.weatherapi.WindUnitsBean
import com.evbebex.weatherapi.forecast.HourlyForecastBean
import com.evbebex.weatherapi.locations.LocationBean
import com.evbebex.flexiableadapter.viewholders.FlexibleViewHolder
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt
import weatherforecast.pro.weather.radar.R

class HourlyForecastSubItem(
    id: String,
    private val item: HourlyForecastBean,
    private val locationBean: LocationBean,
    private val isShowDivider:Boolean
) : AbstractItem<HourlyForecastSubItem.ChildViewHolder>(id), IFilterable<String> {

    /**
     * Held weakly so a row does not keep its listener alive; once the listener is cleared or
     * collected, clicks on the row do nothing.
     */
    private var listener: WeakReference<OnItemClickedListener>? = null

    /**
     * Passing null drops any earlier listener.
     */
    fun setListener(listener: OnItemClickedListener?) {
        this.listener = if (listener != null) WeakReference(listener) else null
    }

    init {
        // The item starts disabled in the adapter's sense; clicks are still handled by the view's
        // own click listener set in bindViewHolder.
        isEnabled = false
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ChildViewHolder {
        return ChildViewHolder(view, adapter)
    }

    class ChildViewHolder(view: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(view, adapter) {
        /**
         * Empty override, so no animators are added when the row scrolls into view.
         */
        override fun scrollAnimators(animators: List<Animator>, position: Int, isVisible: Boolean) {
        }


        override fun getActivationElevation(): Float {
            // Elevation used while the row is activated: 4 dp converted to pixels.
            return DimenUtil.dp2px(4)
        }

    }

    override fun shouldNotifyChange(newItem: IFlexible<*>): Boolean {
        val item = newItem as HourlyForecastSubItem
        // Returns true only when the identifiers differ, so a new item with the same id leaves the
        // bound row as it is.
        return identifier != item.identifier
    }

    private fun getPrecipitationValue(bean: HourlyForecastBean):String {
        // 因为天气格式不同，所以需要区分rain and snow
        // 降水，这里只考虑液体
        val rain = bean.totalLiquid
        // 雪
        val snow = bean.snow
        // Stays empty, and is returned empty, when the unit code is outside 0 to 3 and no snow
        // branch returned earlier.
        var result = ""
        val precipitationUnit = AppSettings.getPrecipitationUnit()
        if (snow != null) {
            // An unparsable snow value counts as 0, so the snow branch is skipped and rain is
            // shown instead; this also means the toFloat calls below only run on parsable text.
            val value = snow.value.toFloatOrNull() ?: 0f
            if (value * 10f > 0) {
                // Snow is read as centimetres, so code 0 returns the raw text and codes 1 and 2
                // first multiply by 10 to get millimetres; for example "0.5" with code 1 becomes
                // 5.0 and prints "5.0". Code 3 only sets the probability and falls through to the
                // when below, which sets the same text.
                if (precipitationUnit == 0) {
                    // cm
                    return snow.value
                } else if (precipitationUnit == 2) {
                    // inchs
                    return BigDecimal(Units.mm2in(snow.value.toFloat() * 10f).toDouble()).setScale(
                        2,
                        BigDecimal.ROUND_HALF_UP
                    ).toString()
                } else if (precipitationUnit == 3) {
                    // probability
                    result = String.format(Locale.getDefault(), "%d%%", bean.precipitationProbability)
                } else {
                    // mm
                    return BigDecimal((snow.value.toFloat() * 10f).toDouble()).setScale(
                            1,
                            BigDecimal.ROUND_HALF_UP
                        ).toString()
                }
            }
        }

        // Rain is read as millimetres: code 0 converts to centimetres, 1 shows the raw value, 2
        // converts to inches, and 3 shows the probability. Missing rain gives "0.00" or "0.0" to
        // match each format's decimal places.
        when (precipitationUnit) {
            0 -> {
                result = rain?.let { BigDecimal(Units.mm2cm(it.value.toFloat()).toDouble()).setScale(
                    2,
                    BigDecimal.ROUND_HALF_UP
                ).toString() }?:"0.00"
            }
            1 -> {
                result = rain?.value?:"0.0"
            }
            2 -> {
                result = rain?.let { BigDecimal(Units.mm2in(it.value.toFloat()).toDouble()).setScale(
                    2,
                    BigDecimal.ROUND_HALF_UP
                ).toString() }?:"0.00"
            }
            3 -> {
                result = String.format(Locale.getDefault(), "%d%%", bean.precipitationProbability)
            }
        }
        return result
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ChildViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val view = holder.itemView
        // 时间
        val time = view.findViewById<AppCompatTextView>(R.id.tv_time)
        // 12-hour users get the hour with an AM/PM marker and others a 24-hour time; the
        // location's time zone is passed along with the pattern.
        time.text = DateFormatter.format(item.epochDateMillies,
            if (DateFormatter.is12HourFormat()) "hh a" else "HH:mm",
            locationBean.timeZone?.timeZone)
        // 天气描述
        val desc = view.findViewById<AppCompatTextView>(R.id.tv_desc)
        desc.text = item.iconPhrase
        // 显示天气icon
        val weatherIcon = view.findViewById<ImageView>(R.id.img_simple_icon)
        weatherIcon.setImageResource(
            WeatherIcons.getIconRes(
                item.weatherIcon,
                item.isDaylight
            )
        )
        // 温度
        val temp = view.findViewById<TextView>(R.id.tv_temp)
        // Unit code 1 selects Fahrenheit; any other code falls back to Celsius.
        val temperature = if (AppSettings.getTempUnit() == 1) {
            // 华氏度
            item.tempF
        } else {
            // 摄氏度
            item.tempC
        }
        // Rounded to the nearest whole degree, so 21.5 shows "22°".
        temp.text = String.format(Locale.getDefault(), "%d°", temperature.roundToInt())
        // 降水量
        val precip = view.findViewById<ImageView>(R.id.img_precip_icon)
        // The umbrella icon goes with code 3, where the value shown is a probability; the other
        // codes show a water drop next to an amount.
        val precipResource =
            if (AppSettings.getPrecipitationUnit() == 3) R.drawable.icon_setting_umbrella else R.drawable.ic_water_drop
        precip.setImageResource(precipResource)
        val precipValue = view.findViewById<TextView>(R.id.tv_precip_value)
        precipValue.text = getPrecipitationValue(item)

        val windValue = view.findViewById<TextView>(R.id.tv_wind_value)
        windValue.text = getWindValue(AppSettings.getWindUnit(),item.wind)
        val divider = view.findViewById<View>(R.id.divider)
        divider.visibility = if(isShowDivider) View.VISIBLE else View.GONE
        // Set again on each bind, so a click always reports the bean of the item bound to this
        // row.
        view.setOnClickListener {
            listener?.get()?.onItemClicked(item)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_hourly_forecast
    }

    override fun filter(constraint: String): Boolean {
        // The identifier is lowercased and trimmed of leading and trailing spaces and control
        // characters, while the constraint is compared as passed; a null identifier never matches.
        return identifier?.lowercase(Locale.getDefault())?.trim { it <= ' ' }
            ?.contains(constraint) == true
    }

    /**
     * Codes 0, 1 and 3 map to their own unit strings; code 2 and any unknown code give metres per
     * second.
     */
    fun getWindTypeString(type: Int): String {
        // 0----kmh, 1----mph, 2----m/s, 3----Kt
        var windUnit = ""
        when (type) {
            0 -> {
                // kmh
                windUnit = App.instance.getString(R.string.kmh)
            }
            1 -> {
                // mphs
                windUnit = App.instance.getString(R.string.mph)
            }
            3 -> {
                // knts
                windUnit = App.instance.getString(R.string.kt)
            }
            else -> {
                // m/s
                windUnit = App.instance.getString(R.string.ms)
            }
        }
        return windUnit
    }

    /**
     * Uses the same codes as getWindTypeString, so the number and its label agree; the bean's
     * speed is printed with its own toString and no further formatting.
     */
    fun getWindValue(type: Int ,windBean: WindUnitsBean):String {
        var value = ""

        when (type) {
            0 -> {
                // kmh
                value = windBean.speedByKmh.toString()
            }
            1 -> {
                value = windBean.speedByMph.toString()
            }
            3 -> {
                value = windBean.speedByKt.toString()
            }
            else -> {
                value = windBean.speedByMs.toString()
            }
        }
        return value
    }

    override fun toString(): String {
        // Wraps the parent's string with a class label.
        return "CleanSubItem[" + super.toString() + "]"
    }
}
