package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.evbebex.weather.model.AqiResponse;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;

import weatherforecast.pro.weather.radar.R;

/**
 * holder for the air quality index at the location's coordinates, with its level
 */
public final class AqiHolder extends BaseWeatherHolder {

    private AqiResponse.Data data;

    public AqiHolder(View view, WeatherPagerViewModel viewModel) {
        super(view, viewModel);
        LifecycleOwner owner = viewModel.getLifecycleOwner();
        if (owner != null) {
            viewModel.aqiData().observe(owner, (Resource<AqiResponse> it) -> {
                AqiResponse response = it.getData();
                // Only an "ok" answer carries an index; anything else keeps the last one shown.
                if (response != null && "ok".equals(response.getStatus()) && response.getData() != null) {
                    data = response.getData();
                    refreshUI();
                }
            });
        }
    }

    @Override
    protected void updateUI() {
        if (data == null) return;
        int aqi = data.getAqi();
        ((TextView) itemView.findViewById(R.id.tv_aqi_value)).setText(String.valueOf(aqi));
        ((TextView) itemView.findViewById(R.id.tv_aqi_level)).setText(levelOf(aqi));
        ((TextView) itemView.findViewById(R.id.tv_aqi_pollutant)).setText(data.getDominentpol());
    }

    /** The level of the index on the US EPA scale. */
    private static int levelOf(int aqi) {
        return aqi <= 50 ? R.string.aqi_good
                : aqi <= 100 ? R.string.aqi_moderate
                : aqi <= 150 ? R.string.aqi_unhealthy_sensitive
                : aqi <= 200 ? R.string.aqi_unhealthy
                : aqi <= 300 ? R.string.aqi_very_unhealthy
                : R.string.aqi_hazardous;
    }
}
