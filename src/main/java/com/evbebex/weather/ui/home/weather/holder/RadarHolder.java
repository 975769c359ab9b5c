/*
 * Opens the radar map of the page's location when the card is tapped, and shows that location's
 * name once the view model emits it.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.radar.RadarActivity;
import com.evbebex.weatherapi.locations.LocationBean;

import weatherforecast.pro.weather.radar.R;

/**
 * holder for the radar card: names the location and opens its radar map
 */
public final class RadarHolder extends BaseWeatherHolder {

    /**
     * Set only by the location observer; the click listener reads it at tap time.
     */
    private LocationBean location;

    public RadarHolder(View view, WeatherPagerViewModel viewModel) {
        super(view, viewModel);
        itemView.setOnClickListener(v -> {
            // Without a location the click does nothing.
            if (location != null) {
                RadarActivity.companion.start(v.getContext(), location);
            }
        });
        LifecycleOwner owner = viewModel.getLifecycleOwner();
        if (owner != null) {
            viewModel.locationData().observe(owner, (LocationBean it) -> {
                // A null emission is stored too, which makes the click do nothing and leaves the
                // last name on screen.
                location = it;
                refreshUI();
            });
        }
    }

    @Override
    protected void updateUI() {
        if (location == null) return;
        ((TextView) itemView.findViewById(R.id.tv_location)).setText(location.getLocationName());
    }
}
