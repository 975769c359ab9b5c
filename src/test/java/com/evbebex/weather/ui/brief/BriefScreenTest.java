/*
 * Builds a WeatherDataSet from the location, current conditions and daily forecasts the repository
 * returns for one key, and opens BriefActivity through its launcher so the captured intent carries
 * that data. The screen must show city and country, the rounded current temperature, today's
 * maximum after an up arrow and the headline. Tapping "more" must start MainActivity with
 * ACTION_WEATHER_BRIEFING and finish the brief.
 */
package com.evbebex.weather.ui.brief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weatherforecast.pro.weather.radar.R;

/** The daily brief screen from the weather of a place; "more" opens the app. */
@RunWith(RobolectricTestRunner.class)
public class BriefScreenTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theBriefShowsTheDaysSummaryAndMoreOpensTheApp() {
        WeatherApiRepository repository = WeatherStandIn.weatherRepository();
        CurrentConditionBean now = repository.fetchCurrentConditions("300005").blockingFirst();
        DailyForecastsBean daily = repository.fetchDailyForecasts("300005").blockingFirst();
        // The launcher is given the application context; its start intent is caught by the
        // application shadow and then launched through the host.
        BriefActivity.launcher.start(RuntimeEnvironment.getApplication(),
                new WeatherDataSet(repository.fetchLocation("300005").blockingFirst(), now, daily));
        BriefActivity activity = host.launch(BriefActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.idleFor(100);

        View screen = activity.getWindow().getDecorView();
        assertEquals("Paris, France", text(screen, R.id.tv_location));
        // Example: a current 14.5 °C rounds to "15°", while the maximum is shown as given, such as
        // "↑18°".
        assertEquals(Math.round(now.getTempC()) + "°", text(screen, R.id.tv_temp));
        assertEquals("↑" + daily.getDailyForecasts().get(0).getTempMaxC() + "°", text(screen, R.id.tv_day_temp));
        assertEquals(daily.getHeadline().getText(), text(screen, R.id.tv_headline));

        // "More" must hand over to the app and close the brief in the same tap.
        screen.findViewById(R.id.btn_more).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(MainActivity.ACTION_WEATHER_BRIEFING, opened.getAction());
        assertTrue(activity.isFinishing());
    }
}
