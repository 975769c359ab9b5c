/*
 * Checks on Robolectric, against the local weather server, that coordinates near Paris resolve to
 * Paris. It also checks that a call passing true as its last argument leaves AppSettings without a
 * default location key.
 */
package com.evbebex.weather.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evbebex.commonutil.Utils;
import com.evbebex.weather.settings.AppSettings;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherApiRepositoryTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Test
    public void coordinatesWithoutTheDevicesOwnFixGiveTheNearestCityButAreNotRemembered() {
        // Utils is initialized with the application before the repository is built or queried.
        Utils.initialize(RuntimeEnvironment.getApplication());
        assertEquals("Paris", WeatherStandIn.weatherRepository().locateByCoordinates(48.9f, 2.4f, true, true).blockingFirst().getLocationName());
        assertNull(AppSettings.INSTANCE.getDefaultLocationKey());
    }
}
