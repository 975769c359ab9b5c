/*
 * Checks the hourly forecast screen and the hourly detail that a row opens. Row texts are compared
 * with the fourth hour the repository returns for key 300070. The screen is started through
 * HourlyForecastActivity.companion from a plain caller activity. The recorded intent is relaunched
 * with AppHost, so it carries the app's own extras.
 */
package com.evbebex.weather.ui.hourlyforecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weatherforecast.pro.weather.radar.R;

/** The hourly forecast screen, its rows, and the hourly detail screen a row opens. */
@RunWith(RobolectricTestRunner.class)
public class HourlyForecastScreensTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theHoursShowInTheChosenPrecipitationUnitAndARowOpensThatHour() {
        // Precipitation unit 3 is set before launch, and under it the row is expected to show the
        // probability as a percent.
        AppSettings.INSTANCE.setPrecipitationUnit(3);
        // Index 3 is the hour that both the row and the detail are compared against.
        HourlyForecastBean hour = WeatherStandIn.weatherRepository().fetchHourlyForecasts("300070").blockingFirst().get(3);
        Activity caller = host.launch(Activity.class, new Intent());
        HourlyForecastActivity.companion.start(caller, WeatherStandIn.weatherRepository().fetchLocation("300070").blockingFirst());
        HourlyForecastActivity activity = host.launch(HourlyForecastActivity.class, shadowOf(caller).getNextStartedActivity());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Row 3 binds only once the forecast arrives, so the test waits for its view holder.
        assertTrue(AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null));
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        // The temperature shows as the rounded Celsius value, so 12.6 shows as 13°.
        assertEquals(Math.round(hour.getTempC()) + "°", text(row, R.id.tv_temp));
        assertEquals(hour.getPrecipitationProbability() + "%", text(row, R.id.tv_precip_value));

        row.performClick();
        View detail = host.launch(HourlyDetailActivity.class, shadowOf(activity).getNextStartedActivity()).getWindow().getDecorView();
        // A short idle lets the detail bind before its texts are read.
        AppHost.idleFor(100);
        // If the row's time starts with 0, the detail is expected to show it without that zero.
        assertEquals(text(row, R.id.tv_time).replaceFirst("^0", ""), text(detail, R.id.tv_time));
        assertEquals(Math.round(hour.getTempC()) + "°", text(detail, R.id.tv_temp));
    }
}
