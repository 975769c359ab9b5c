package com.evbebex.weather.service.brief;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.evbebex.weather.repository.WeatherApiRepository;

public final class DailyBriefWeatherService extends Service {
    WeatherApiRepository repository;

    public static void start(Context context) {
    }

    public static void schedule(Context context) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
