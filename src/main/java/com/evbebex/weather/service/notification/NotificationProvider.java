/*
 * Provides shared setup for weather notifications: a subclass supplies provideNotification, while
 * this base class owns one NotificationCompat.Builder per instance. The constructor preconfigures
 * that builder to open MainActivity on tap and to post silently at maximum priority. Subclasses
 * reach the context, the temperature unit and a TempIconUtils through protected getters, and reuse
 * the same builder on every build.
 */
package com.evbebex.weather.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.settings.InitHook;
import com.evbebex.weather.util.TempIconUtils;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Base notification provider class
 */
public abstract class NotificationProvider {

    private final Context context;
    private final int id;
    @NotNull
    private final String notificationChannelID;
    private final TempIconUtils tempIconUtils = new TempIconUtils();

    /**
     * Both values are created on first access and then cached; the builder is first touched in
     * this constructor, so in practice it exists as soon as the object does.
     */
    @NotNull private final Lazy lazyBuilder;
    @NotNull private final Lazy lazyPackageName;

    protected NotificationProvider(@NotNull Context context, int id, @NotNull String notificationChannelID) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(notificationChannelID, "notificationChannelID");
        this.context = context;
        this.id = id;
        this.notificationChannelID = notificationChannelID;
        // The lambda reads context and channel ID through getters, so those fields must be
        // assigned before getBuilder is first called, as they are above.
        this.lazyBuilder = LazyKt.lazy(new Function0<NotificationCompat.Builder>() {
            @Override
            @NotNull
            public final NotificationCompat.Builder invoke() {
                return new NotificationCompat.Builder(getContext(), getNotificationChannelID());
            }
        });
        this.lazyPackageName = LazyKt.lazy(new Function0<String>() {
            public final String invoke() {
                return getContext().getPackageName();
            }
        });
        // NEW_TASK is needed to start an activity from a non-activity context; SINGLE_TOP with
        // CLEAR_TOP brings an existing MainActivity forward instead of stacking another.
        Intent intent = MainActivity.Companion.createIntent(context, "ACTION_NOTIFICATION");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated construction update the same
        // PendingIntent rather than add new ones.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        getBuilder().setPriority(NotificationCompat.PRIORITY_MAX);
        getBuilder().setContentIntent(contentIntent);
        // Null sound and vibration plus setDefaults(0) keep each refresh silent;
        // setAutoCancel(false) leaves the notification in place after a tap.
        getBuilder().setSound((Uri) null);
        getBuilder().setVibrate((long[]) null);
        getBuilder().setAutoCancel(false);
        getBuilder().setDefaults(0);
    }

    protected final NotificationCompat.Builder getBuilder() {
        return (NotificationCompat.Builder) lazyBuilder.getValue();
    }

    @NotNull
    protected final Context getContext() {
        return this.context;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getNotificationChannelID() {
        return this.notificationChannelID;
    }

    @NotNull
    protected final String getPackageName() {
        return (String) lazyPackageName.getValue();
    }

    @NotNull
    protected final TempIconUtils getTempIconUtils() {
        return tempIconUtils;
    }

    /**
     * Read from AppSettings on every call, so a unit change shows at the next build;
     * NormalWeatherNotification treats 0 as Celsius.
     */
    @InitHook
    protected final int getTempUnit() {
        return AppSettings.INSTANCE.getTempUnit();
    }

    /**
     * Build the notification here
     */
    @NotNull
    public abstract Notification provideNotification(@NotNull CurrentConditionBean currentConditionModel, @NotNull List<HourlyForecastBean> hourlyForecastModels, @NotNull DailyForecastsBean dailyForecastModel, @NotNull LocationBean locationModel);
}
