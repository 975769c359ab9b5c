/*
 * Covers the daily forecast screen and the detail pager that a day opens. The expected values are
 * fetched straight from the repository that WeatherStandIn gives. Each screen is reached the way
 * the app reaches it: a plain caller activity runs the screen's launcher, and the intent it
 * recorded is relaunched through AppHost. One test checks the Fahrenheit text of a row and that
 * the row opens the detail at the same index and date. The other checks the failure state for an
 * unknown location.
 */
package com.evbebex.weather.ui.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import weatherforecast.pro.weather.radar.R;

/** The daily forecast screen of a location, and the daily detail screen a day opens. */
@RunWith(RobolectricTestRunner.class)
public class DailyForecastScreensTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Starts the screen through DailyForecastActivity.launcher instead of building an intent, so
     * the extras are the ones the app puts in. The caller exists only to record that start.
     */
    private DailyForecastActivity open(LocationBean location) {
        Activity caller = host.launch(Activity.class, new Intent());
        DailyForecastActivity.launcher.start(caller, location);
        return host.launch(DailyForecastActivity.class, shadowOf(caller).getNextStartedActivity());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theDaysShowInFahrenheitAndADayOpensItsDetail() {
        WeatherApiRepository repository = WeatherStandIn.weatherRepository();
        LocationBean london = repository.fetchLocation("300001").blockingFirst();
        // Day index 2, the third day, is the one both the row and the detail page are checked
        // against.
        DailyForecastItemBean day = repository.fetchDailyForecasts("300001").blockingFirst().getDailyForecasts().get(2);
        // Unit 1 is the setting under which rows are expected to show the getTempMaxF and
        // getTempMinF values. It is set before the screen opens, so the first bind already uses
        // it.
        AppSettings.INSTANCE.setTempUnit(1);
        DailyForecastActivity activity = open(london);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows bind only after the forecast arrives, so the test waits for position 2 to have a
        // view holder before reading it.
        assertTrue(AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null));
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(day.getTempMaxF() + "°/" + day.getTempMinF() + "°", text(row, R.id.tv_simple_temp_max_min));

        row.performClick();
        DailyDetailActivity detail = host.launch(DailyDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        ViewPager2 pager = detail.findViewById(R.id.view_pager);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so page holders
        // are looked up there.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertTrue(AppHost.waitUntil(() -> pages.findViewHolderForAdapterPosition(2) != null));
        assertEquals(2, pager.getCurrentItem());
        View page = pages.findViewHolderForAdapterPosition(2).itemView;
        // The expected date is today in London's zone plus two days, formatted dd/MM, matching
        // page index 2.
        assertEquals(DateTimeFormatter.ofPattern("dd/MM").format(LocalDate.now(ZoneId.of("Europe/London")).plusDays(2)), text(page, R.id.tv_date));
        assertEquals(day.getTempMaxF() + "°", text(page, R.id.tv_day_temp));
    }

    @Test
    public void anUnknownLocationLeavesTheFailureMessage() {
        // The location is built from JSON, bypassing the repository, and sets only Key and
        // LocalizedName.
        DailyForecastActivity activity = open(new Gson().fromJson("{\"Key\":\"999999\",\"LocalizedName\":\"Nowhere\"}", LocationBean.class));

        View message = activity.findViewById(R.id.tv_message);
        // On failure the message becomes visible, the progress bar is gone and the adapter holds
        // no rows.
        assertTrue(AppHost.waitUntil(() -> message.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
