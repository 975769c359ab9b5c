package com.evbebex.weather.service.brief;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.evbebex.weather.App;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.work.DailyWeatherWork;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import dagger.android.AndroidInjection;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import weatherforecast.pro.weather.radar.R;

/**
 * The daily weather brief: the weather of the default location as a notification that opens the
 * brief screen. DailyWeatherWork posts it every morning at {@link #BRIEF_HOUR}; the service posts
 * it when the app starts after that hour and the day's brief has not been posted yet.
 */
public final class DailyBriefWeatherService extends Service {
    private static final String CHANNEL_ID = "WEATHER BRIEF";
    private static final int NOTIFICATION_ID = 52;
    /** The local hour of the day's brief. */
    private static final int BRIEF_HOUR = 7;
    private static final String LAST_BRIEF_DAY = "last_brief_day";

    WeatherApiRepository repository;

    private final CompositeDisposable disposables = new CompositeDisposable();

    // start (app start): keeps the daily schedule and posts a day's brief that is due;
    // schedule (after all work was cancelled): schedules it anew.
    public static void start(Context context) {
        enqueueDailyWork(context, ExistingPeriodicWorkPolicy.KEEP);
        if (isBriefDue()) {
            try {
                context.startService(new Intent(context, DailyBriefWeatherService.class));
            } catch (IllegalStateException e) {
                // The app is in the background, where no service may start: the morning work posts it.
            }
        }
    }

    public static void schedule(Context context) {
        enqueueDailyWork(context, ExistingPeriodicWorkPolicy.REPLACE);
    }

    /** Once a day, first at the next {@link #BRIEF_HOUR}, while a network is connected. */
    private static void enqueueDailyWork(Context context, ExistingPeriodicWorkPolicy policy) {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, BRIEF_HOUR);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(DailyWeatherWork.class, 1L, TimeUnit.DAYS)
                .setInitialDelay(next.getTimeInMillis() - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WeatherWorkScheduler.INSTANCE.getBriefUniqueName(), policy, request);
    }

    private static boolean isBriefDue() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= BRIEF_HOUR
                && !today().equals(preferences().getString(LAST_BRIEF_DAY, null));
    }

    private static String today() {
        return DateFormatter.INSTANCE.format(System.currentTimeMillis(), "yyyyMMdd", null);
    }

    private static SharedPreferences preferences() {
        return App.Companion.getInstance().getPreferences();
    }

    /**
     * Loads the weather of the default location (the app's location, else the device's last one)
     * and posts the brief. Blocks while it loads; a failed request throws. Without a location
     * there is no brief.
     */
    public static void postBrief(Context context, WeatherApiRepository repository) {
        String key = AppSettings.INSTANCE.getCurrentLocationKey();
        if (key == null) {
            key = AppSettings.INSTANCE.getDefaultLocationKey();
        }
        if (key == null) {
            return;
        }
        WeatherDataSet data = Observable.zip(repository.fetchLocation(key), repository.fetchCurrentConditions(key),
                repository.fetchDailyForecasts(key), WeatherDataSet::new).blockingFirst();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.brief_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        CurrentConditionBean current = data.getCurrentCondition();
        DailyForecastsBean.Headline headline = data.getDailyForecasts().getHeadline();
        PendingIntent openBrief = PendingIntent.getActivity(context, NOTIFICATION_ID,
                BriefActivity.launcher.createIntent(context, data), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_weather_notification)
                .setContentTitle(String.format(Locale.getDefault(), "%s %d° %s", data.getLocation().getLocationName(),
                        Math.round(AppSettings.INSTANCE.getTempUnit() == 0 ? current.getTempC() : current.getTempF()),
                        current.getWeatherDesc()))
                .setContentIntent(openBrief)
                .setAutoCancel(true);
        if (headline != null) {
            builder.setContentText(headline.getText());
        }
        manager.notify(NOTIFICATION_ID, builder.build());
        preferences().edit().putString(LAST_BRIEF_DAY, today()).apply();
    }

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        disposables.add(Completable.fromAction(() -> postBrief(this, repository))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> stopSelf(startId), error -> stopSelf(startId)));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
