package com.evbebex.weather.work;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evbebex.weather.App;
import com.evbebex.weather.injection.AppComponent;
import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Worker that loads the weather of the app's location, then hands it to
 * WeatherWorkScheduler.onWeatherLoaded, which caches it and redraws the widgets and the
 * notification. Runs once ("data" = forced) and at the update frequency ("periodic").
 */
public final class RemoteUpdateWork extends Worker {
    @Inject
    WeatherApiRepository weatherRepository;
    @Inject
    LocateRepository locationRepository;

    public RemoteUpdateWork(@NotNull Context context, @NotNull WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(workerParams, "workerParams");
    }

    /**
     * The location is the one the home screen shows, else the city the device was last located
     * in; with neither there is nothing to load. A run that is not forced loads only while the
     * notification or a widget shows the weather. A failed load is retried with the backoff of the
     * request.
     */
    @Override
    @WorkerThread
    @NotNull
    public ListenableWorker.Result doWork() {
        final AppComponent appComponent = App.Companion.getInstance().getAppComponent();
        if (appComponent != null) {
            appComponent.inject(this);
        }

        Context context = getApplicationContext();
        boolean forceUpdate = getInputData().getBoolean("data", false);
        if (!forceUpdate && !WeatherWorkScheduler.INSTANCE.isUpdateAllowed(context)) {
            return ListenableWorker.Result.success();
        }
        String locationKey = AppSettings.INSTANCE.getCurrentLocationKey();
        if (locationKey == null) {
            locationKey = AppSettings.INSTANCE.getDefaultLocationKey();
        }
        if (locationKey == null) {
            return ListenableWorker.Result.success();
        }

        try {
            LocationBean location = weatherRepository.fetchLocation(locationKey).blockingFirst();
            CurrentConditionBean current = weatherRepository.fetchCurrentConditions(locationKey).blockingFirst();
            List<HourlyForecastBean> hourly = weatherRepository.fetchHourlyForecasts(locationKey).blockingFirst();
            DailyForecastsBean daily = weatherRepository.fetchDailyForecasts(locationKey).blockingFirst();
            WeatherWorkScheduler.INSTANCE.onWeatherLoaded(context, current, hourly, daily, location);
        } catch (Exception e) {
            return ListenableWorker.Result.retry();
        }
        return ListenableWorker.Result.success();
    }
}
