/*
 * Shows the sunrise, sunset, moonrise and moonset of today's forecast item. The item is kept from
 * the view model's stream. updateUI formats its four times with the view model's current time
 * zone, using a 12 or 24 hour pattern, and a change of time format redraws the card.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.TimeZone;

import weatherforecast.pro.weather.radar.R;

/**
 * holder for the sunrise, sunset, moonrise and moonset of today's forecast, at the location's time
 */
public final class SunAndMoonHolder extends BaseWeatherHolder {

    /**
     * The last non-null item; a null emission keeps it.
     */
    private DailyForecastItemBean today;

    public SunAndMoonHolder(View view, WeatherPagerViewModel viewModel) {
        super(view, viewModel);
        bindLiveData();
    }

    private void bindLiveData() {
        LifecycleOwner owner = getViewModel().getLifecycleOwner();
        if (owner != null) {
            getViewModel().todayForecastData().observe(owner, (DailyForecastItemBean it) -> {
                if (it != null) {
                    today = it;
                    refreshUI();
                }
            });
            // Only redraws, so the pattern below switches between its 12 and 24 hour forms.
            getViewModel().getTimeFormatLiveData().observe(owner, (Integer it) -> refreshUI());
        }
    }

    @Override
    protected void updateUI() {
        // Read once into a local, so all four times come from the same item.
        DailyForecastItemBean item = today;
        // The four times need both parts, so a day without either draws nothing and keeps the old
        // text.
        if (item == null || item.getSun() == null || item.getMoon() == null) return;
        TimeZoneBean tzBean = getViewModel().getTimeZoneBean();
        // Null when the view model has no time zone bean yet; it is passed to DateFormatter as it
        // is.
        TimeZone tz = tzBean == null ? null : tzBean.getTimeZone();
        // For a rise at five past six in the morning, "h:mm a" gives "6:05 AM" and "HH:mm" gives
        // "06:05".
        String pattern = DateFormatter.INSTANCE.is12HourFormat() ? "h:mm a" : "HH:mm";
        ((TextView) itemView.findViewById(R.id.tv_sunrise)).setText(
                DateFormatter.INSTANCE.format(item.getSun().getEpochRiseMillies(), pattern, tz));
        ((TextView) itemView.findViewById(R.id.tv_sunset)).setText(
                DateFormatter.INSTANCE.format(item.getSun().getEpochSetMillies(), pattern, tz));
        ((TextView) itemView.findViewById(R.id.tv_moonrise)).setText(
                DateFormatter.INSTANCE.format(item.getMoon().getEpochRiseMillies(), pattern, tz));
        ((TextView) itemView.findViewById(R.id.tv_moonset)).setText(
                DateFormatter.INSTANCE.format(item.getMoon().getEpochSetMillies(), pattern, tz));
    }
}
