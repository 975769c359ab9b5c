package com.evbebex.weather.work;

import android.content.Context;
import android.location.Location;

import androidx.annotation.WorkerThread;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evbebex.weather.App;
import com.evbebex.weather.injection.AppComponent;
import com.evbebex.weather.location.AndroidLocateObservable;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.support.CommonExtensionsKt;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Hourly worker that locates the device, when the location permission is granted, keeps the city
 * found there as the device's location and then asks for a remote weather update.
 */
public final class LocationPushWork extends Worker {
    @Inject
    WeatherApiRepository repository;

    public LocationPushWork(@NotNull Context context, @NotNull WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(workerParams, "workerParams");
    }

    /**
     * A position that cannot be found within a minute, or a city that cannot be looked up, ends
     * the run; the next hourly run tries again.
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
        if (!CommonExtensionsKt.hasLocationPermission(context)) {
            return ListenableWorker.Result.success();
        }
        try {
            Location location = new AndroidLocateObservable(context).timeout(1L, TimeUnit.MINUTES).blockingFirst();
            // Remembered as the device's location: the city the default location key points to.
            repository.locateByCoordinates((float) location.getLatitude(), (float) location.getLongitude(), true, false).blockingFirst();
        } catch (Exception e) {
            return ListenableWorker.Result.failure();
        }
        WeatherWorkScheduler.INSTANCE.enqueueRemoteUpdate(false, false);
        return ListenableWorker.Result.success();
    }
}
