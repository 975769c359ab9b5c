package com.evbebex.weather.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weatherapi.alerts.AlertBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The alert stream of the periodic task, fed by the weather repository. */
@RunWith(RobolectricTestRunner.class)
public class AlertSourceTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    private static List<AlertBean> alerts(WeatherApiRepository repository, String key) {
        return repository.fetchAlert(key).filter(AlertPresentFilter.INSTANCE).map(AlertExtractor.INSTANCE).toList().blockingGet();
    }

    @Test
    public void citiesUnderAnAlertGiveTheirAlertAndUnknownKeysNone() throws Exception {
        WeatherApiRepository repository = WeatherStandIn.weatherRepository();
        assertEquals(0, alerts(repository, "999999").size());

        int alerted = 0;
        try (BufferedReader cities = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/weatherserver/cities.csv"), StandardCharsets.UTF_8))) {
            for (String line = cities.readLine(); line != null; line = cities.readLine()) {
                if (line.startsWith("#")) continue;
                List<AlertBean> found = alerts(repository, line.split(",")[0]);
                assertTrue(found.size() <= 1);
                for (AlertBean alert : found) {
                    assertTrue(alert.getDescriptionString().length() > 0);
                }
                alerted += found.size();
            }
        }
        assertTrue(alerted > 0);
    }
}
