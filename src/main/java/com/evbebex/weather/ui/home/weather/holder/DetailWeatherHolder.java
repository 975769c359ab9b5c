/*
 * Fills the home screen's detail card with humidity, UV index, visibility and dew point from the
 * current conditions. Two LiveData subscriptions feed it, and both end by calling refreshUI. The
 * current-condition stream stores the data together with the visibility unit read from
 * AppSettings. The visibility-unit stream updates the unit only when it changes. updateUI formats
 * each value with the default locale and writes it to its TextView.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import com.evbebex.weather.model.Resource;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.settings.ObservedUnitMarker;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.UnitBeans;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import java.util.Arrays;
import java.util.Locale;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

/**
 * holder for more weather info
 */
public final class DetailWeatherHolder extends BaseWeatherHolder {

    @Override
    public boolean getShouldObserveTempUnit() {
        return shouldObserveTempUnit;
    }


    private CurrentConditionBean data;
    /**
     * Visibility unit: 0 shows metric, 1 shows converted miles and 2 shows converted meters. The
     * initial -1 matches none of these, so the first unit emission always counts as a change.
     */
    @ObservedUnitMarker
    private int visibilityUnitType = -1 ;

    /**
     * getShouldObserveTempUnit always returns true for this card.
     */
    private final boolean shouldObserveTempUnit = true;

    public DetailWeatherHolder(View view , WeatherPagerViewModel viewModel) {
        super(view,viewModel);
        bindLiveData();
    }

    private void bindLiveData() {
        LifecycleOwner owner = getViewModel().getLifecycleOwner();
        // Without a lifecycle owner nothing is observed and the card stays empty.
        if(owner != null ) {
           getViewModel().getCurrentConditionLiveData().observe(owner, ( Resource<CurrentConditionBean> it) -> {
                   // Emissions with null data are ignored, which keeps the previous conditions on
                   // screen.
                   if (it.getData() != null) {
                       visibilityUnitType = AppSettings.INSTANCE.getVisibilityUnit();
                       data = it.getData();
                       refreshUI();
                   }
           });

            getViewModel().getVisibilityUnitLiveData().observe(owner, (Integer it) ->   {
                int current = this.visibilityUnitType;
                // Null or unchanged units are ignored, so a repeated setting value does not cause
                // a redraw.
                if(it != null && current != it.intValue()) {
                    this.visibilityUnitType =  it;
                    this.refreshUI();
                }
           });
        }
    }

    @Override
    protected void updateUI() {
        CurrentConditionBean data = this.data;
        if(data != null) {
            View view = this.itemView;
            // Views are filled in order. An exception stops at the failing view, leaving earlier
            // views updated and later ones unchanged. An out-of-memory error only triggers a
            // garbage collection.
            try {
                TextView humidityView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_humidity_value);
                Locale humidityLocale = Locale.getDefault();
                // The doubled percent escapes the sign, so humidity 65 prints as 65%.
                String humidityFormat = "%d%%";
                Object[] humidityArgs = new Object[]{data.getRelativeHumidity()};
                String humidity = String.format(humidityLocale, humidityFormat, Arrays.copyOf(humidityArgs, 1));
                humidityView.setText((CharSequence)humidity);
                AppCompatTextView uvView = (AppCompatTextView) view.findViewById(com.evbebex.weather.R.id.tv_uv_value);
                Locale uvLocale = Locale.getDefault();
                // A UV index of 5 with label L prints as 5(L).
                String uvFormat = "%d(%s)";
                Object[] uvArgs = new Object[]{data.getUvIndex(), data.getUvIndexStr()};
                String uv = String.format(uvLocale, uvFormat, Arrays.copyOf(uvArgs, 2));
                uvView.setText((CharSequence)uv);
                UnitBeans visibilityBeans = data.getVisibility();
                if(visibilityBeans != null) {
                    UnitValueBean metric = visibilityBeans.getMetric();
                    if(metric != null) {
                        // The metric visibility text is parsed as a float, and unparseable text
                        // counts as 0.
                        Float value = StringsKt.toFloatOrNull(metric.getValue());
                        float visibility = value != null?value.floatValue():0.0F;
                        String contents;
                        // Units other than 0, 1 and 2, including the initial -1, leave the
                        // visibility view untouched.
                        switch(visibilityUnitType) {
                            case 1:
                                TextView imperialView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_visibility_value);
                                Locale imperialLocale = Locale.getDefault();
                                String imperialFormat = "%.1f %s";
                                // The metric value is passed through Units.km2mi, printed to one
                                // decimal and labelled with the imperial bean's unit text.
                                Object[] imperialArgs = new Object[]{Units.INSTANCE.km2mi(visibility), null};
                                UnitBeans imperialBeans = data.getVisibility();
                                imperialArgs[1] = imperialBeans.getImperial().getUnit();
                                contents = String.format(imperialLocale, imperialFormat, Arrays.copyOf(imperialArgs, 2));
                                imperialView.setText((CharSequence)contents);
                                break;
                            case 2:
                                TextView meterView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_visibility_value);
                                Locale meterLocale = Locale.getDefault();
                                String meter = "%d %s";
                                // The %d conversion prints km2m's result with no decimals,
                                // followed by the fixed label M.
                                Object[] meterArgs = new Object[]{Units.INSTANCE.km2m(visibility), "M"};
                                contents = String.format(meterLocale, meter, Arrays.copyOf(meterArgs, 2));
                                meterView.setText((CharSequence)contents);
                                break;
                            case 0:
                                TextView metricView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_visibility_value);
                                Locale metricLocale = Locale.getDefault();
                                String metricFormat = "%.1f %s";
                                // The metric value and unit are shown as received, so the text 16
                                // prints as 16.0 followed by the metric unit.
                                Object[] metricArgs = new Object[]{Float.valueOf(visibility), metric.getUnit()};
                                contents = String.format(metricLocale, metricFormat, Arrays.copyOf(metricArgs, 2));
                                metricView.setText((CharSequence)contents);
                                break;
                        }
                    }
                }

                TextView dewpointView = (TextView) view.findViewById(com.evbebex.weather.R.id.tv_dewpoint_value);
                // isCelsius picks which dew point is shown. A value of 12.6 rounds to 13 and
                // prints as 13°.
                dewpointView.setText((CharSequence)(this.isCelsius()?Integer.valueOf(MathKt.roundToInt(data.getDewpointC())) + "°":Integer.valueOf(MathKt.roundToInt(data.getDewpointF())) + "°"));
            } catch (Exception e) {
                // ignore
            } catch (OutOfMemoryError e) {
                System.gc();
            }
        }

    }
}
