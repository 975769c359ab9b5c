/*
 * Runs the daily brief in the background. It injects its repository from the app component, stops
 * early when the brief is off in settings, and otherwise posts the brief. If posting throws, it
 * asks WorkManager to retry.
 */
package com.evbebex.weather.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evbebex.weather.App;
import com.evbebex.weather.injection.AppComponent;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.settings.AppSettings;

import javax.inject.Inject;

/**
 * The daily brief's morning run, scheduled by DailyBriefWeatherService: posts the brief while it
 * is on in the settings. A failed load is tried again later.
 */
public final class DailyWeatherWork extends Worker {
    @Inject
    WeatherApiRepository repository;

    public DailyWeatherWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        AppComponent appComponent = App.Companion.getInstance().getAppComponent();
        if (appComponent != null) {
            appComponent.inject(this);
        }
        if (!AppSettings.INSTANCE.isBriefingEnabled()) {
            // A brief that is switched off still ends in success, so WorkManager does not retry
            // that run.
            return Result.success();
        }
        try {
            DailyBriefWeatherService.postBrief(getApplicationContext(), repository);
            return Result.success();
        } catch (Exception e) {
            // Any exception leads to a retry with the request's backoff, not only network
            // failures.
            return Result.retry();
        }
    }
}
