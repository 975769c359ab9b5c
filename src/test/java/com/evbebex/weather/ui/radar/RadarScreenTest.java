/*
 * Checks that the radar screen loads a map of the location's coordinates and titles its action bar
 * with the city. The location for key 300070 is fetched from the WeatherStandIn repository and
 * handed to RadarActivity's companion start. The class rule serves the weather data, and the
 * AppHost rule hosts each launched activity.
 */
package com.evbebex.weather.ui.radar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherStandIn;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weatherforecast.pro.weather.radar.R;

/** The radar screen: the map page of the location's coordinates. */
@RunWith(RobolectricTestRunner.class)
public class RadarScreenTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void theMapOfTheLocationsCoordinatesLoads() {
        Activity caller = host.launch(Activity.class, new Intent());
        // RadarActivity is started from a plain caller, so the real start intent, with the
        // location it carries, can be taken from the caller's shadow and launched.
        RadarActivity.companion.start(caller, WeatherStandIn.weatherRepository().fetchLocation("300070").blockingFirst());
        RadarActivity activity = host.launch(RadarActivity.class, shadowOf(caller).getNextStartedActivity());
        AppHost.idleFor(100);

        String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The expected URL is the RADAR_URL system property plus "@radar," then latitude and
        // longitude, then a fixed 6. For key 300070 that is 35.6762 and 139.6503.
        assertEquals(System.getProperty(RadarViewModel.RADAR_URL) + "@radar,35.6762,139.6503,6", url);
        assertEquals("Radar: Tokyo", activity.getSupportActionBar().getTitle().toString());
    }
}
