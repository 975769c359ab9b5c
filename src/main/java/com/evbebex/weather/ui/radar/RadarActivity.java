/*
 * Opens the radar screen for one location. The companion's start puts the location into the intent
 * under "data", and onCreate reads it back, hands it to the RadarViewModel kept for this activity
 * and shows a DarkSkyRadarFragment. Without a location the activity closes itself.
 */
package com.evbebex.weather.ui.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.evbebex.weather.ads.AdController;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;
import com.evbebex.weatherapi.locations.LocationBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The radar map of a location; extra "data" is the location, which the screen's RadarViewModel
 * takes for its fragment.
 */
public final class RadarActivity extends ContainerActivity {
    public static final Companion companion = new Companion();

    /**
     * Has no annotation here; RadarActivity_MembersInjector writes it, and onCreate reads it after
     * super.onCreate.
     */
    ViewModelProvider.Factory factory;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationBean location = getIntent().getParcelableExtra("data");
        // A missing or unreadable extra ends the screen before any ViewModel or fragment is made.
        if (location == null) {
            finish();
            return;
        }
        // The ViewModel is kept for this activity across recreation, and the location is set again
        // on each onCreate.
        new ViewModelProvider(this, factory).get(RadarViewModel.class).setLocation(location);
        replaceFragment(FragmentArgs.instance.newFragment(DarkSkyRadarFragment.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdController.INSTANCE.onScreenClosed(null, false);
    }

    public static final class Companion {

        public final void start(@NotNull Context context, @NotNull LocationBean location) {
            Intent intent = new Intent(context, RadarActivity.class);
            // The key must match the one onCreate reads.
            intent.putExtra("data", location);
            context.startActivity(intent);
        }

        private Companion() {
        }
    }
}
