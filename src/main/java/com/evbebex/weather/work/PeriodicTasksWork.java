/*
 * Background WorkManager job that looks up a weather alert for the user's location and posts it as
 * a notification. doWork injects the repository. requestAlert then resolves a location key from
 * the saved current key, else a fresh device fix, else the default key. It fetches location
 * details and the alert for that key and zips them into a DataHolder, which showAlertNotification
 * displays. All of this blocks the worker thread, shared preferences remember the last alert
 * shown, and the work always reports success.
 */
package com.evbebex.weather.work;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Build;

import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evbebex.weather.App;
import com.evbebex.weather.injection.AppComponent;
import com.evbebex.weather.location.AndroidLocateObservable;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.AnalyticsTracker;
import com.evbebex.weather.support.CommonExtensionsKt;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

public final class PeriodicTasksWork extends Worker {
    /**
     * Filled in doWork by the members injector; read through getRepository inside the location
     * lambda and directly in requestAlert.
     */
    @Inject
    @NotNull
    public WeatherApiRepository repository;

    public static final Companion Companion = new Companion(null);
    /**
     * A single fixed ID, so posting a newer alert replaces the previous alert notification instead
     * of adding a second one.
     */
    private static int NOTIFICATION_ID = 51;
    /**
     * The same ID is used to create the channel and to build the notification; on API 26 and later
     * these must match or the notification is not shown.
     */
    private static String alertChannelId = "WEATHER ALERT";

    /**
     * Holds no members; it only provides the class-level Companion object.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Creates the alert channel once, on API 26 and later; afterwards the user owns its settings.
     * Both this work and the notification service call it, as either may run first.
     */
    public static void createAlertChannel(@NotNull Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(alertChannelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(alertChannelId, "Weather alert", NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    /**
     * Result of zipping one location with one alert. The alert is required, while a null location
     * only leaves the notification without its content line.
     */
    public static final class DataHolder {
        @Nullable
        private final LocationBean location;
        @NotNull
        private final AlertBean alert;

        public DataHolder(@NotNull AlertBean alertModel, @Nullable LocationBean location) {
            Intrinsics.checkParameterIsNotNull(alertModel, "alertModel");
            this.alert = alertModel;
            this.location = location;
        }

        @Nullable
        public final LocationBean getLocation() {
            return this.location;
        }

        @NotNull
        public final AlertBean getAlert() {
            return this.alert;
        }
    }

    /**
     * Posts the alert unless its ID equals the last one stored, and records the new ID before
     * building the notification.
     */
    private final void showAlertNotification(DataHolder dataHolder) {
        if(dataHolder == null) {
        } else {
            AlertBean alert = dataHolder.getAlert();
            LocationBean location = dataHolder.getLocation();
            // -1 is returned when nothing is stored, so the first alert is shown unless its ID is
            // -1. For example, with 1234 stored, alert 1234 returns early, while alert 5678 is
            // shown and 5678 is stored.
            int lastId = App.Companion.getInstance().getPreferences().getInt("last_alert_id", -1);
            // Each alert is shown only once
            if(lastId == alert.getAlertID()) {
                return;
            }

            AnalyticsTracker.instance.logEventValue("显示alert通知", null, null);
            // The ID is saved before notify, so a later failure in this method still counts the
            // alert as shown on the next run.
            App.Companion.getInstance().getPreferences().edit().putInt("last_alert_id", alert.getAlertID()).apply();
            // Defaults 0 turns off the default sound, vibration and lights. The alert description
            // serves as both title and ticker, and auto-cancel removes the notification once it is
            // tapped.
            NotificationCompat.Builder builder = (new NotificationCompat.Builder(this.getApplicationContext(), alertChannelId)).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL).setOnlyAlertOnce(true).setDefaults(0).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL).setNumber(1).setAutoCancel(true).setContentTitle(alert.getDescriptionString()).setTicker(alert.getDescriptionString());
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setSmallIcon(R.drawable.ic_notification_alert);
            if(location != null) {
                // The content line is the name and country joined by a comma and a space, for
                // example "Paris, France".
                builder.setContentText(location.getLocationName() + ", " + location.getCountryName());
            }

            Context context = this.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
            // Tapping opens MainActivity through a pending intent that carries this action string.
            builder.setContentIntent(MainActivity.Companion.createPendingIntent(context, "ACTION_ALERT_NOTIFCATION"));
            // The channel is ensured right before notify because on API 26 and later posting to a
            // missing channel shows nothing.
            createAlertChannel(context);
            NotificationManagerCompat.from(this.getApplicationContext()).notify(NOTIFICATION_ID, builder.build());
        }
    }

    /**
     * Resolves a location key in up to three steps, then blocks until the alert pipeline
     * completes; if no key can be found, it posts nothing.
     */
    private final void requestAlert() {
        String locationKey = AppSettings.INSTANCE.getCurrentLocationKey();
        if (locationKey == null) {
            // Reached only when no current location key is saved: a device fix is converted into a
            // LocationBean by its coordinates, and that bean's key is used.
            AndroidLocateObservable locationObservable;
            try {
                Context context = this.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
                locationObservable = new AndroidLocateObservable(context);
                // blockingFirst waits for the first located city. An error or an empty stream
                // throws, and the catch leaves the key null.
                locationKey = locationObservable.flatMap(new Function<Location, ObservableSource<? extends LocationBean>>() {
                            @Override
                            @NotNull
                            public final Observable<LocationBean> apply(@NotNull Location it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                WeatherApiRepository weatherRepository = PeriodicTasksWork.this.getRepository();
                                float latitude = (float) it.getLatitude();
                                float longitude = (float) it.getLongitude();
                                boolean noLocationPermission = !CommonExtensionsKt.hasLocationPermission(PeriodicTasksWork.this.getApplicationContext());

                                // The third parameter takes its default, true: the located city is
                                // remembered as the device's location.
                                return weatherRepository.locateByCoordinates(latitude, longitude, true, noLocationPermission);
                            }
                        }).blockingFirst().getKey();
            } catch (Exception e) {
                // Locating failed; fall back to the default location
            }
        }

        if(locationKey == null) {
            locationKey = AppSettings.INSTANCE.getDefaultLocationKey();
        }

        if(locationKey != null) {
            // Errors from the location lookup become an empty stream. zip then emits nothing, so a
            // failed lookup means no notification on this run.
            Observable locationSource = this.repository.fetchLocation(locationKey).onErrorResumeNext(Observable.empty());
            // Resources without alert data are dropped before unwrapping, so an absent alert
            // simply produces no emission.
            Observable alertSource = this.repository.fetchAlert(locationKey).filter(AlertPresentFilter.INSTANCE).map(AlertExtractor.INSTANCE);
            // zip pairs the first location with the first alert, and blockingSubscribe keeps this
            // worker thread busy until the streams finish.
            Observable.zip(locationSource, alertSource, AlertHolderCombiner.INSTANCE).blockingSubscribe(new Consumer<DataHolder>() {
                    @Override
                    public final void accept(DataHolder holder) {
                        showAlertNotification(holder);
                    }
                });
        }
    }

    /**
     * Rejects null. The members injector writes the field directly and does not call this setter.
     */
    public final void setRepository(@NotNull WeatherApiRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "<set-?>");
        this.repository = repository;
    }

    /**
     * Injection runs first because requestAlert reads the repository. If the app component is
     * null, the field stays unset and its first use throws, which the catch below absorbs.
     */
    @Override
    @WorkerThread
    @NotNull
    public ListenableWorker.Result doWork() {
        final AppComponent appComponent = App.Companion.getInstance().getAppComponent();
        if(appComponent != null) {
            appComponent.inject(this);
        }

        try {
            this.requestAlert();
        } catch (Exception e) {
            // Failures are ignored; the work still reports success
        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError is swallowed after a garbage-collection request, and the run
            // still reports success.
            System.gc();
        }

        // Success is returned on every path, so WorkManager does not retry a run that failed.
        ListenableWorker.Result result = ListenableWorker.Result.success();
        Intrinsics.checkExpressionValueIsNotNull(result, "Result.success()");
        return result;
    }

    /**
     * Only passes its arguments to Worker; the repository is injected later, in doWork.
     */
    public PeriodicTasksWork(@NotNull Context context, @NotNull WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(workerParams, "workerParams");
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if injection has not run, rather than
     * returning null.
     */
    @NotNull
    public final WeatherApiRepository getRepository() {
        WeatherApiRepository currentRepository = this.repository;
        if(currentRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
        }

        return currentRepository;
    }
}
