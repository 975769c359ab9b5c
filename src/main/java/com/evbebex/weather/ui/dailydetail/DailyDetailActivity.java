/*
 * Hosts DailyDetailFragment. onCreate hands the launching intent's extras, or an empty Bundle, to
 * the fragment as its arguments. The keys written by Companion.start are therefore the same ones
 * the fragment reads. Closing the screen is reported to AdController.
 */
package com.evbebex.weather.ui.dailydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evbebex.weather.ads.AdController;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The days of a forecast one by one, starting at the chosen day.
 */
public final class DailyDetailActivity extends ContainerActivity {
    /**
     * These keys are shared with DailyDetailFragment, which reads its arguments under the same
     * names.
     */
    static final String EXTRA_TIME_ZONE = "time_zone";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_DATA = "data";
    public static final Companion companion = new Companion();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // With no extras, the fragment gets an empty Bundle and finishes itself, because the day
        // list is missing.
        replaceFragment(FragmentArgs.instance.newFragmentWithBundle(DailyDetailFragment.class,
                extras != null ? extras : new Bundle()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including those caused by configuration changes.
        AdController.INSTANCE.onScreenClosed(null, false);
    }

    public static final class Companion {

        /** Opens the days of the list at the one at position, their times in the time zone. */
        public final void start(@NotNull Context context, @Nullable TimeZoneBean timeZone, int position,
                @NotNull List<DailyForecastItemBean> days) {
            Intent intent = new Intent(context, DailyDetailActivity.class);
            intent.putExtra(EXTRA_TIME_ZONE, timeZone);
            intent.putExtra(EXTRA_POSITION, position);
            // Copied into an ArrayList because putParcelableArrayListExtra accepts only an
            // ArrayList.
            intent.putParcelableArrayListExtra(EXTRA_DATA, new ArrayList<>(days));
            context.startActivity(intent);
        }

        private Companion() {
        }
    }
}
