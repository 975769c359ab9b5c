/*
 * Opens the full daily forecast screen for the holder's current location when the card's more
 * button is clicked. If the view model has no location, the click does nothing.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;

import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weatherapi.locations.LocationBean;

final class MoreClickListener implements View.OnClickListener {
    @Override
    public final void onClick (View view) {
        LocationBean location = this.holder.getViewModel().getLocation();
        if(location != null) {
            DailyForecastActivity.launcher.start(itemView.getContext(), location);
        }

    }

    private final DailyWeatherHolder holder;

    private final View itemView;
    MoreClickListener(View itemView, DailyWeatherHolder holder) {
        this.itemView = itemView;
        this.holder = holder;
    }

}
