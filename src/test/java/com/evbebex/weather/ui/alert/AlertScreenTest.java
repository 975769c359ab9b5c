/*
 * Opens AlertActivity the way its companion starter does, from a plain caller activity, and reads
 * the toolbar title and colour and the alert texts. One test probes location keys for the first
 * alert the server returns and compares the screen with it. The other passes hand-written JSON to
 * show that pure yellow is swapped for the app's alert_yellow, HTML in the detail is stripped and
 * a provider summary is hidden.
 */
package com.evbebex.weather.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weatherforecast.pro.weather.radar.R;

/** The alert screen as the alert card starts it: a place's alert under a toolbar in the alert's colour. */
@RunWith(RobolectricTestRunner.class)
public class AlertScreenTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    /**
     * The caller only exists to receive the starter's intent; that intent is then launched, so the
     * extras travel as they do in the app, and idling lets the screen bind.
     */
    private View open(LocationBean location, AlertBean alert) {
        Activity caller = host.launch(Activity.class, new Intent());
        AlertActivity.companion.start(caller, location, alert);
        View screen = host.launch(AlertActivity.class, shadowOf(caller).getNextStartedActivity()).getWindow().getDecorView();
        AppHost.idleFor(100);
        return screen;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Throws ClassCastException if the toolbar background is not a plain colour drawable, failing
     * the test.
     */
    private static int toolbarColour(View screen) {
        return ((ColorDrawable) screen.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    @Test
    public void theAlertOfAPlaceShowsInItsColour() {
        WeatherApiRepository repository = WeatherStandIn.weatherRepository();
        int key = 300001;
        while (repository.fetchAlert(String.valueOf(key)).blockingFirst().getData() == null && key < 300108) key++;
        AlertBean alert = repository.fetchAlert(String.valueOf(key)).blockingFirst().getData();
        LocationBean location = repository.fetchLocation(String.valueOf(key)).blockingFirst();

        View screen = open(location, alert);
        assertEquals(alert.getDescriptionString(), ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(alert.getAeraBean().getSummary(), text(screen, R.id.tv_alert_summary));
        assertEquals(alert.getAeraBean().getDetail(), text(screen, R.id.tv_alert_desc));
        assertEquals(location.getLocationName() + ", " + location.getCountryName(), text(screen, R.id.tv_location));
        // Pure yellow is the one colour the screen replaces; any other parsed hex must appear
        // unchanged.
        int colour = Color.parseColor(alert.getColor());
        assertEquals(colour == Color.YELLOW ? screen.getResources().getColor(R.color.alert_yellow) : colour, toolbarColour(screen));
    }

    @Test
    public void yellowBecomesTheAlertYellowHtmlIsStrippedAndProviderSummariesAreHidden() {
        Gson gson = new Gson();
        // Only the fields the screen reads are given, under the API's JSON keys; the Area entry is
        // what getAeraBean returns.
        View screen = open(gson.fromJson("{\"LocalizedName\":\"Here\",\"Country\":{\"LocalizedName\":\"There\"}}", LocationBean.class),
                gson.fromJson("{\"Color\":{\"Hex\":\"#FFFF00\"},\"Description\":{\"Localized\":\"Wind Advisory\"},\"Area\":"
                        + "[{\"Summary\":\"AccuWeather alert\",\"Text\":\"<p>Gusts <b>up to 70 km/h</b>.</p>\"}]}", AlertBean.class));

        assertEquals(screen.getResources().getColor(R.color.alert_yellow), toolbarColour(screen));
        assertEquals("", text(screen, R.id.tv_alert_summary));
        // Tags are removed and their text kept, so "<p>Gusts <b>up to 70 km/h</b>.</p>" reads
        // "Gusts up to 70 km/h.".
        assertEquals("Gusts up to 70 km/h.", text(screen, R.id.tv_alert_desc));
        assertEquals("Here, There", text(screen, R.id.tv_location));
    }
}
