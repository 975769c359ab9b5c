/*
 * Opens a detail screen for one forecast hour. start packs the hour and the location as parcelable
 * extras. onCreate copies both into a Bundle and hosts HourlyDetailFragment with it, and the
 * fragment reads them back under the same keys.
 */
package com.evbebex.weather.ui.hourly;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evbebex.weather.ads.AdController;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One hour of a location's forecast in detail; extras "data" (the hour) and "location".
 */
public final class HourlyDetailActivity extends ContainerActivity {
    /**
     * Package visible so that the fragment reads the location under the same key; the hour's key
     * "data" is written as a literal in both classes.
     */
    static final String LOCATION_EXTRA = "location";
    public static final Companion companion = new Companion();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = new Bundle();
        // A missing extra goes in as null, and the fragment checks for that.
        args.putParcelable("data", getIntent().getParcelableExtra("data"));
        args.putParcelable(LOCATION_EXTRA, getIntent().getParcelableExtra(LOCATION_EXTRA));
        replaceFragment(FragmentArgs.instance.newFragmentWithBundle(HourlyDetailFragment.class, args));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs when the screen closes, after the base class's own teardown.
        AdController.INSTANCE.onScreenClosed(null, false);
    }

    public static final class Companion {

        public final void start(@NotNull Context context, @NotNull HourlyForecastBean hour, @NotNull LocationBean location) {
            Intent intent = new Intent(context, HourlyDetailActivity.class);
            intent.putExtra("data", hour);
            intent.putExtra(LOCATION_EXTRA, location);
            context.startActivity(intent);
        }

        /**
         * Private, so the static companion field holds the only instance.
         */
        private Companion() {
        }
    }
}
