/*
 * Hosts HourlyForecastFragment for one location. Companion.start puts the LocationBean under the
 * "data" extra. onCreate passes that extra to the fragment as its parcelable argument, and
 * onDestroy reports the closed screen to the ad controller.
 */
package com.evbebex.weather.ui.hourlyforecast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evbebex.weather.ads.AdController;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;
import com.evbebex.weatherapi.locations.LocationBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The coming hours of a location's forecast; extra "data" is the location.
 */
public final class HourlyForecastActivity extends ContainerActivity {
    /**
     * This is the only instance, because Companion's constructor is private. Other screens start
     * this one through it.
     */
    public static final Companion companion = new Companion();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(FragmentArgs.instance.newFragmentWithParcelable(HourlyForecastFragment.class,
                getIntent().getParcelableExtra("data")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdController.INSTANCE.onScreenClosed(null, false);
    }

    public static final class Companion {

        public final void start(@NotNull Context context, @NotNull LocationBean location) {
            Intent intent = new Intent(context, HourlyForecastActivity.class);
            // The key must match the one onCreate reads. A missing extra reaches the fragment as a
            // null argument, and the fragment then finishes.
            intent.putExtra("data", location);
            context.startActivity(intent);
        }

        private Companion() {
        }
    }
}
