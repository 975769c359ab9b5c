package com.evbebex.weather.injection;

import com.evbebex.weather.App;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.work.DailyWeatherWork;
import com.evbebex.weather.work.LocationPushWork;
import com.evbebex.weather.work.PeriodicTasksWork;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.WidgetUpdateWork;

import dagger.android.AndroidInjector;

/**
 * The application's component: it injects the App, and the workers and the brief service that
 * the platform creates.
 */
public interface AppComponent extends AndroidInjector<App> {

    void inject(App app);

    void inject(DailyBriefWeatherService service);

    void inject(DailyWeatherWork dailyWeatherWork);

    void inject(LocationPushWork locationPushWork);

    void inject(PeriodicTasksWork periodicTasksWork);

    void inject(RemoteUpdateWork remoteUpdateWork);

    void inject(WidgetUpdateWork widgetUpdateWork);

    /** Weather updates run once the user has answered the location permission request. */
    default boolean isUpdateEnabled() {
        return App.Companion.getInstance().isRecordLocationPermission();
    }

    /** The device's location may be used. */
    default boolean isLocationEnabled() {
        return App.Companion.getInstance().getHasLocationPermission();
    }

    abstract class AppComponentBuilder extends AndroidInjector.Builder<App> {

        public abstract void application(App app);

        @Override
        public abstract AppComponent build();

        @Override
        public void seedInstance(App app) {
            application(app);
        }
    }
}
