package com.evbebex.weather.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evbebex.commonutil.Utils;
import com.evbebex.weather.location.AndroidLocateObservable;
import com.evbebex.weather.model.AqiResponse;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class WeatherApiRepositoryTest {
    private WeatherApiRepository repository;

    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Before
    public void setUp() {
        Utils.initialize(RuntimeEnvironment.getApplication());
        repository = WeatherStandIn.weatherRepository();
    }

    @Test
    public void aSearchedCitysKeyGivesItsLocationAndWeather() {
        List<LocationBean> found = repository.searchCity("lond").blockingFirst();
        assertEquals("London", found.get(0).getLocationName());
        String key = found.get(0).getKey();

        LocationBean location = repository.fetchLocation(key).blockingFirst();
        assertEquals("United Kingdom", location.getCountryName());
        assertEquals("Europe/London", location.getTimeZone().getTimeZone().getID());

        CurrentConditionBean current = repository.fetchCurrentConditions(key).blockingFirst();
        assertTrue(current.getTempC() > -40 && current.getTempC() < 50);
        assertEquals(current.getTempC() * 9 / 5 + 32, current.getTempF(), 0.2f);

        DailyForecastsBean daily = repository.fetchDailyForecasts(key).blockingFirst();
        List<DailyForecastItemBean> days = daily.getDailyForecasts();
        assertEquals(10, days.size());
        assertEquals(TimeUnit.DAYS.toMillis(1), days.get(1).getEpochDateMillis() - days.get(0).getEpochDateMillis(), TimeUnit.HOURS.toMillis(1));
        assertTrue(days.get(0).getTempMaxC() >= days.get(0).getTempMinC());
        assertNotNull(daily.getHeadline().getText());

        List<HourlyForecastBean> hours = repository.fetchHourlyForecasts(key).blockingFirst();
        assertEquals(24, hours.size());
        assertEquals(TimeUnit.HOURS.toMillis(1), hours.get(1).getEpochDateMillies() - hours.get(0).getEpochDateMillies());

        AqiResponse aqi = repository.fetchAqi(51.5f, -0.12f, "token").blockingFirst();
        assertEquals("ok", aqi.getStatus());
        assertTrue(aqi.getData().getAqi() > 0);
    }

    @Test
    public void coordinatesGiveTheNearestCityRememberedOnlyForTheDevicesOwnFix() {
        LocationBean paris = repository.locateByCoordinates(48.9f, 2.4f, true, true).blockingFirst();
        assertEquals("Paris", paris.getLocationName());
        assertNull(AppSettings.INSTANCE.getDefaultLocationKey());

        repository.locateByCoordinates(48.9f, 2.4f, true, false).blockingFirst();
        assertEquals(paris.getKey(), AppSettings.INSTANCE.getDefaultLocationKey());
    }

    @Test
    public void theDevicesFixGivesTheCityItIsIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestObserver<Location> fix = new AndroidLocateObservable(app).test();
        Location tokyo = new Location(LocationManager.GPS_PROVIDER);
        tokyo.setLatitude(35.7);
        tokyo.setLongitude(139.7);
        shadowOf(locationManager).simulateLocation(tokyo);
        shadowOf(Looper.getMainLooper()).idle();
        fix.assertValue(tokyo).assertComplete();

        String key = new AndroidLocateObservable(app)
                .flatMap(it -> repository.locateByCoordinates((float) it.getLatitude(), (float) it.getLongitude(), true, false))
                .blockingFirst().getKey();
        assertEquals("Tokyo", repository.fetchLocation(key).blockingFirst().getLocationName());
    }

    @Test
    public void anUnknownKeyFailsTheLocationAndGivesAnAlertWithoutData() {
        Throwable error = repository.fetchLocation("999999").materialize().blockingFirst().getError();
        assertEquals(404, ((HttpException) error).code());

        assertNull(repository.fetchAlert("999999").blockingFirst().getData());
    }
}
