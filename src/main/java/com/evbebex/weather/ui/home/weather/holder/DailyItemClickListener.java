/*
 * Shows the home screen's daily forecast card: a list of days in a DailyItemAdapter, a headline
 * and a button to the full forecast screen. The constructor seeds the adapter type and time format
 * from AppSettings, wires the views, then subscribes to LiveData from the view model and from
 * settings. Forecast emissions replace the stored data and headline before calling refreshUI,
 * while setting emissions either update the adapter or call refreshUI. updateUI rebuilds the list
 * and the headline from the stored state. The package-visible fields are read and written by the
 * listener and observer classes in this package.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;

import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DailyItemClickListener extends Lambda<Unit> implements Function2<Integer, DailyForecastItemBean, Unit> {
    final void openDailyDetail(int position, DailyForecastItemBean item) {
        List<DailyForecastItemBean> forecastData = null;
        DailyForecastsBean forecasts = holder.data;
        if(forecasts != null) {
            forecastData = forecasts.getDailyForecasts();
        }

        LocationBean location = this.holder.getViewModel().getLocation();
        TimeZoneBean timeZoneBean = location != null ? location.getTimeZone() : null;
        if(timeZoneBean != null && forecastData != null) {
            DailyDetailActivity.companion.start(itemView.getContext(), timeZoneBean, position, forecastData);
        }
    }

    @Override
    public Unit invoke(Integer position, DailyForecastItemBean item) {
        this.openDailyDetail(position, item);
        return Unit.INSTANCE;
    }

    private final DailyWeatherHolder holder;

    private final View itemView;

    DailyItemClickListener(View itemView, DailyWeatherHolder holder) {
        super(2);
        this.itemView = itemView;
        this.holder = holder;
    }

}
