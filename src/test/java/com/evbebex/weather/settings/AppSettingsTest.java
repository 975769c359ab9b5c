package com.evbebex.weather.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evbebex.commonutil.Utils;
import com.evbebex.weatherapi.locations.LocationBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private final AppSettings settings = AppSettings.INSTANCE;

    @Before
    public void setUp() {
        Utils.initialize(RuntimeEnvironment.getApplication());
        settings.init();
    }

    @Test
    public void launchesAreCountedFromOneAndNoRatePromptIsRecordedYet() {
        // MainActivity picks its dialog from the count it reads after incrementing: 1, 3, 4, 8.
        AppSettings.LaunchCounter.INSTANCE.increment();
        assertEquals(1, AppSettings.LaunchCounter.INSTANCE.getCount());
        AppSettings.LaunchCounter.INSTANCE.increment();
        AppSettings.LaunchCounter.INSTANCE.increment();
        assertEquals(3, AppSettings.LaunchCounter.INSTANCE.getCount());

        assertFalse(AppSettings.RateState.INSTANCE.isRated());
        assertFalse(AppSettings.RateState.INSTANCE.isRateDismissed());
        assertEquals(0L, AppSettings.RateState.INSTANCE.getLastPromptTime());
    }

    @Test
    public void eachWidgetKeepsItsOwnLocationUntilCleared() {
        settings.setWidgetLocationKey(7, "300001");
        settings.setWidgetLocationKey(8, "300002");
        settings.setWidgetLocationKey(7, null);

        assertNull(settings.getWidgetLocationKey(7));
        assertEquals("300002", settings.getWidgetLocationKey(8));
    }

    @Test
    public void chosenLocationReachesObserversAndTheLocatedCityIsTheDefault() {
        assertNull(settings.getDefaultLocationKey());

        settings.setLocationKey("300002");
        assertEquals("300002", settings.getCurrentLocationKey());
        assertEquals("300002", settings.getLocationKeyLiveData().getValue());

        settings.setCurrentLocation(new Gson().fromJson("{\"Key\":\"300001\",\"LocalizedName\":\"London\"}", LocationBean.class));
        assertEquals("300001", settings.getDefaultLocationKey());
        assertEquals("London", settings.currentLocation().getLocationName());
    }

    @Test
    public void notificationChoicesAreKeptAndRedrawTheNotification() {
        assertTrue(settings.isNotificationEnabled());
        settings.setNotificationStyle(3);
        settings.setNotificationEnabled(false);

        assertEquals(3, settings.getNotificationStyle());
        assertFalse(settings.isNotificationEnabled());
        assertEquals(Integer.valueOf(3), settings.displaySettingLiveData().getValue());
    }
}
