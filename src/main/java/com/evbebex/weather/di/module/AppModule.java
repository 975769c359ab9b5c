/*
 * None of these provider methods carries a scope annotation, so Dagger runs the method again for
 * each request. That builds a new Retrofit service, database or BillingRepository each time. The
 * remote config and preferences come from their libraries' own shared instances. Both web services
 * share one Retrofit setup but use different HTTP clients.
 */
package com.evbebex.weather.di.module;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.evbebex.bindingv3.BillingRepository;
import com.evbebex.commonutil.SPUtils;
import com.evbebex.weather.App;
import com.evbebex.weather.dao.WeatherDao;
import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.network.ApiKeyInterceptor;
import com.evbebex.weather.network.AqiService;
import com.evbebex.weatherapi.WeatherApiService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application's own objects: context, remote config, the web services, the database, billing
 * and the preferences.
 * The services' base URLs can be set with the system properties {@link #WEATHER_API_URL} and
 * {@link #AQI_API_URL}, which point the app at another server.
 */
@Module
public class AppModule {
    public static final String WEATHER_API_URL = "weather.api.url";
    public static final String AQI_API_URL = "weather.aqi.url";
    private static final String DEFAULT_WEATHER_API_URL = "https://dataservice.accuweather.com/";

    @Provides
    public Application provideApplication(App app) {
        return app;
    }

    @Provides
    public Context provideContext(Application app) {
        return app;
    }

    @Provides
    public FirebaseRemoteConfig provideRemoteConfig(Context context) {
        return FirebaseRemoteConfig.getInstance();
    }

    @Provides
    public WeatherApiService provideWeatherApi(ApiKeyInterceptor apiKeyInterceptor) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(apiKeyInterceptor).build();
        // The system property is read each time the service is built, and the built-in address is
        // used when it is unset. Retrofit requires the base URL to end with a slash.
        return retrofit(System.getProperty(WEATHER_API_URL, DEFAULT_WEATHER_API_URL), client).create(WeatherApiService.class);
    }

    @Provides
    public AqiService provideAqiService() {
        // This plain client has no interceptor, so air-quality requests carry nothing added by
        // ApiKeyInterceptor.
        return retrofit(System.getProperty(AQI_API_URL, AqiService.Companion.getBASE_URL()), new OkHttpClient())
                .create(AqiService.class);
    }

    @Provides
    public WeatherDb provideWeatherDb(Application app) {
        // Room opens the database file on first access, not when build returns.
        return Room.databaseBuilder(app, WeatherDb.class, WeatherDb.NAME).build();
    }

    @Provides
    public WeatherDao provideWeatherDao(WeatherDb db) {
        return db.weatherDao();
    }

    @Provides
    public BillingRepository provideBillingRepository(Application application) {
        return new BillingRepository(application);
    }

    @Provides
    public SPUtils provideSPUtils() {
        return SPUtils.Companion.getInstance();
    }

    /**
     * Gson turns JSON bodies into the services' types. The RxJava 2 adapter lets service methods
     * return Observable or Single rather than Call.
     */
    private static Retrofit retrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
