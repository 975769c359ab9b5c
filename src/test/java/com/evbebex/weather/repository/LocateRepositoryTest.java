package com.evbebex.weather.repository;

import static org.junit.Assert.assertEquals;

import com.evbebex.weatherapi.locations.CityBean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class LocateRepositoryTest {
    private static final String LONDON = "300001";
    private static final String PARIS = "300005";
    private static final String TOKYO = "300070";

    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    private static List<String> names(List<CityBean> cities) {
        List<String> names = new ArrayList<>();
        for (CityBean city : cities) {
            names.add(city.getLocalizedName());
        }
        return names;
    }

    @Test
    public void savedCitiesKeepTheirOrderAcrossChangesAndARestart() throws Exception {
        LocateRepository repository = WeatherStandIn.locateRepository();
        TestObserver<List<CityBean>> cities = repository.getCities().subscribeOn(Schedulers.io()).test();
        cities.awaitCount(1);
        assertEquals(0, cities.values().get(0).size());

        for (String key : Arrays.asList(LONDON, PARIS, TOKYO)) {
            assertEquals(key, repository.addCity(key).subscribeOn(Schedulers.io()).blockingFirst().getKey());
        }
        repository.saveCityOrder(Arrays.asList(TOKYO, LONDON, PARIS)).subscribeOn(Schedulers.io()).blockingAwait();
        repository.deleteCity(PARIS).subscribeOn(Schedulers.io()).blockingAwait();

        // The open subscription follows every change.
        TimeUnit.MILLISECONDS.sleep(500);
        List<CityBean> latest = cities.values().get(cities.values().size() - 1);
        assertEquals(Arrays.asList("Tokyo", "London"), names(latest));
        cities.dispose();

        List<CityBean> afterRestart = WeatherStandIn.locateRepository().getCities().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(Arrays.asList("Tokyo", "London"), names(afterRestart));
    }
}
