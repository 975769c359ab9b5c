/*
 * Runs a local WeatherServer around a test class and builds the app's repositories against it. It
 * uses the same generated factories that the app's component uses. The rule keeps the server in a
 * static field and sets the weather, AQI and radar base URLs to it as system properties before the
 * class's tests run. Each builder call creates fresh objects over the app's database.
 */
package com.evbebex.weather.repository;

import android.content.Context;

import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.di.module.AppModule;
import com.evbebex.weather.di.module.AppModule_ProvideRemoteConfigFactory;
import com.evbebex.weather.di.module.AppModule_ProvideAqiServiceFactory;
import com.evbebex.weather.di.module.AppModule_ProvideWeatherDaoFactory;
import com.evbebex.weather.di.module.AppModule_ProvideWeatherApiFactory;
import com.evbebex.weather.network.ApiKeyInterceptor_Factory;
import com.evbebex.weather.ui.radar.RadarViewModel;
import com.evbebex.weatherapi.WeatherApiService;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;

import weatherserver.WeatherServer;

/**
 * The weather server stand-in on localhost, with the app's data layer pointed at it and joined
 * the way the app's component joins it.
 */
public final class WeatherStandIn {
    private static WeatherServer server;

    private WeatherStandIn() {
    }

    /** Runs the server around a test class. */
    public static TestRule server() {
        return new ExternalResource() {
            @Override
            protected void before() {
                // Port 0 is passed, and the URLs below are taken from baseUrl() rather than from a
                // fixed port.
                server = WeatherServer.start(0);
                System.setProperty(AppModule.WEATHER_API_URL, server.baseUrl());
                System.setProperty(AppModule.AQI_API_URL, server.baseUrl());
                System.setProperty(RadarViewModel.RADAR_URL, server.baseUrl());
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    public static WeatherApiService weatherApi() {
        AppModule module = new AppModule();
        Context context = RuntimeEnvironment.getApplication();
        FirebaseRepository firebase = FirebaseRepository_Factory.create(AppModule_ProvideRemoteConfigFactory.create(module, () -> context)).get();
        // init() runs before the API is built, since the key interceptor is given this
        // FirebaseRepository.
        firebase.init();
        return AppModule_ProvideWeatherApiFactory.create(module, ApiKeyInterceptor_Factory.create(() -> firebase)).get();
    }

    public static WeatherApiRepository weatherRepository() {
        AppModule module = new AppModule();
        WeatherDb db = module.provideWeatherDb(RuntimeEnvironment.getApplication());
        // weatherApi is passed as a method reference, so each lookup of that provider builds a new
        // API service.
        return WeatherApiRepository_Factory.create(WeatherStandIn::weatherApi, AppModule_ProvideAqiServiceFactory.create(module),
                AppModule_ProvideWeatherDaoFactory.create(module, () -> db)).get();
    }

    /** A new repository over the app's database file, as after a restart. */
    public static LocateRepository locateRepository() {
        AppModule module = new AppModule();
        WeatherDb db = module.provideWeatherDb(RuntimeEnvironment.getApplication());
        // The same db instance serves as both the DAO's source and the repository's own database
        // argument.
        return LocateRepository_Factory.create(WeatherStandIn::weatherApi, AppModule_ProvideWeatherDaoFactory.create(module, () -> db), () -> db).get();
    }
}
