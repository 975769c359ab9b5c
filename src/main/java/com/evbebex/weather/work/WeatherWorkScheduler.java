/*
 * Schedules the app's background work with WorkManager under fixed tag and unique-name strings: a
 * one-time plus periodic remote weather fetch, per-location-key widget update jobs, a periodic
 * task check and an hourly location push. enqueueRemoteUpdate is the main entry point. When it is
 * not called from a widget, it fans out to enqueueWidgetUpdate once per key from
 * groupWidgetIdsByKey, which walks getWidgetClasses and maps placed widget ids to their
 * AppSettings location key. Freshly loaded data goes through onWeatherLoaded into ApiCache, onto
 * every widget class and the notification, and refreshWidgets later redraws from that cache.
 * lastUpdateTime is the only mutable state and throttles remote updates.
 */
package com.evbebex.weather.work;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.evbebex.weather.ApiCache;
import com.evbebex.weather.App;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.appwidget.AppolloWidget;
import com.evbebex.weather.ui.appwidget.CWeatherWidget21;
import com.evbebex.weather.ui.appwidget.CWeatherWidget41;
import com.evbebex.weather.ui.appwidget.CWeatherWidget42;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weather.ui.appwidget.HourlyChartWidget;
import com.evbebex.weather.ui.appwidget.NormalWeatherWidget42;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;
import com.evbebex.weather.ui.appwidget.WeatherTransparentDailyWidget;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class WeatherWorkScheduler {
    public static final WeatherWorkScheduler INSTANCE;
    /**
     * The tag and unique-name strings below are assigned once in the static block and are the
     * identifiers WorkManager persists. Changing one leaves work already enqueued under the old
     * string running untouched.
     */
    @NotNull
    private static String periodicUpdateTag;
    @NotNull
    private static String widgetPeriodicUpdateTag;
    @NotNull
    private static String locationPushTag;
    @NotNull
    private static String periodicTaskTag;
    @NotNull
    private static String updateUniqueName;
    @NotNull
    private static String widgetUpdateUniqueName;
    @NotNull
    private static String periodicCheckUniqueName;
    @NotNull
    private static String periodicPerdicUniqueName;
    @NotNull
    private static String widgetPeriodicUniqueName;
    @NotNull
    private static String locationPushUniqueName;
    @NotNull
    private static String briefUniqueName;
    /**
     * Wall-clock millis of the last remote update that passed every check in enqueueRemoteUpdate.
     * It lives only in memory, so a new process starts at 0 and its first call always clears both
     * throttle windows.
     */
    private static long lastUpdateTime;

    @NotNull
    public final List<Class<?>> getWidgetClasses() {
        ArrayList list = new ArrayList();
        ((List)list).add(CWeatherWidget21.class);
        ((List)list).add(CWeatherWidget41.class);
        ((List)list).add(CWeatherWidget42.class);
        ((List)list).add(WeatherTransparentDailyWidget.class);
        ((List)list).add(NormalWeatherWidget42.class);
        ((List)list).add(WeatherDailyWidget.class);
        ((List)list).add(ClockSenseWidget.class);
        ((List)list).add(AppolloWidget.class);
        ((List)list).add(HourlyChartWidget.class);
        return (List<Class<?>>)list;
    }

    /**
     * Redraws widgets from ApiCache without fetching, then queues a local-update job per location
     * key.
     */
    public final void refreshWidgets(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        final LocationBean location = ApiCache.INSTANCE.getLocation();
        Resource<CurrentConditionBean> currentCondition = ApiCache.INSTANCE.getCurrentCondition();
        CurrentConditionBean currentConditionBean;
        if (currentCondition == null) {
            currentConditionBean = null;
        }
        else {
            currentConditionBean = currentCondition.getData();
        }
        Resource<DailyForecastsBean> dailyForecasts = ApiCache.INSTANCE.getDailyForecasts();
        DailyForecastsBean dailyForecastsBean;
        if (dailyForecasts == null) {
            dailyForecastsBean = null;
        }
        else {
            dailyForecastsBean = dailyForecasts.getData();
        }
        Resource<List<HourlyForecastBean>> hourlyForecasts = ApiCache.INSTANCE.getHourlyForecasts();
        List<HourlyForecastBean> hourlyForecastBeans;
        if (hourlyForecasts == null) {
            hourlyForecastBeans = null;
        }
        else {
            hourlyForecastBeans = hourlyForecasts.getData();
        }
        // Widgets are drawn directly only when all four cached values exist. If any one is
        // missing, for example with no hourly forecast yet, the direct draw is skipped, but the
        // per-key jobs below are still queued.
        if (currentConditionBean != null && dailyForecastsBean != null && location != null && hourlyForecastBeans != null) {
            this.updateWidgets(context, currentConditionBean, dailyForecastsBean, hourlyForecastBeans, location);
        }
        // Groups ids using the application instance rather than the passed context. Widgets
        // without a location key are left out, so they get no local-update job here.
        for (final Map.Entry<String, List<Integer>> entry : this.groupWidgetIdsByKey(App.Companion.getInstance()).entrySet()) {
            final String key = entry.getKey();
            final List<Integer> value = entry.getValue();
            WeatherWorkScheduler.INSTANCE.enqueueWidgetUpdate(WidgetUpdateWork.Companion.getTypeLocalUpdate(), CollectionsKt.toIntArray(value), key);
        }
    }

    public final void cancelAllWork(@NotNull final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Cancels every job in this app's WorkManager, including the remote, widget,
        // periodic-check and location-push work scheduled by the methods below.
        WorkManager.getInstance(context).cancelAllWork();
    }

    /**
     * Runs PeriodicTasksWork every 15 minutes, only with a network connection. The 5-minute flex
     * lets it run anywhere in the last 5 minutes of each period.
     */
    public final void schedulePeriodicTasks() {
        final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints.Builder()\n  \u2026rkType.CONNECTED).build()");
        final WorkRequest request = new PeriodicWorkRequest.Builder(PeriodicTasksWork.class, 15L, TimeUnit.MINUTES, 5L, TimeUnit.MINUTES).setConstraints(constraints).addTag(WeatherWorkScheduler.periodicTaskTag).build();
        Intrinsics.checkExpressionValueIsNotNull(request, "PeriodicWorkRequest.Buil\u2026AST)\n            .build()");
        final PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest)request;
        // REPLACE cancels the existing periodic check and starts a new one, so each call restarts
        // the 15-minute cycle.
        WorkManager.getInstance(App.Companion.getInstance()).enqueueUniquePeriodicWork(WeatherWorkScheduler.periodicCheckUniqueName, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }

    /**
     * Schedules LocationPushWork hourly with a network connection. The interval and flex are both
     * 3,600,000 ms, so a run may fall anywhere in the hour.
     */
    public final void scheduleLocationPush() {
        try {
            final long millis = TimeUnit.HOURS.toMillis(1L);
            final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints.Builder()\n  \u2026pe(NetworkType.CONNECTED)");
            final WorkRequest request = new PeriodicWorkRequest.Builder(LocationPushWork.class, millis, TimeUnit.MILLISECONDS, millis, TimeUnit.MILLISECONDS).setConstraints(constraints).addTag(WeatherWorkScheduler.locationPushTag).build();
            Intrinsics.checkExpressionValueIsNotNull(request, "PeriodicWorkRequest.Buil\u2026AG_LOCATION_PUSH).build()");
            final PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest)request;
            // KEEP leaves an already-enqueued location push in place, so repeat calls do nothing,
            // and a changed request only takes effect once the old work is cancelled.
            WorkManager.getInstance(App.Companion.getInstance()).enqueueUniquePeriodicWork(WeatherWorkScheduler.locationPushUniqueName, ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
        }
        catch (Exception ex) {}
        catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
        }
    }

    /**
     * Updates are worth running only if something shows the data: an enabled notification or at
     * least one placed widget. Notification is checked first, so the widget scan is skipped when
     * it is on.
     */
    public final boolean isUpdateAllowed(@NotNull final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return AppSettings.INSTANCE.isNotificationEnabled() || hasAnyWidget(context);
    }

    /**
     * Starts a one-time remote update and resets the periodic one. With fromWidget
     * false, it also queues per-key widget updates. The throttle checks run before the permission
     * check, and the timestamp is written only once an update actually goes ahead.
     */
    public final void enqueueRemoteUpdate(final boolean forceUpdate, final boolean fromWidget) {
        // ignore calls repeated within a second
        if (System.currentTimeMillis() - WeatherWorkScheduler.lastUpdateTime <= 1000L) {
            return;
        }
        // a remote update ran recently: refresh the widgets instead of fetching again
        if (fromWidget && forceUpdate && System.currentTimeMillis() - WeatherWorkScheduler.lastUpdateTime <= TimeUnit.MINUTES.toMillis(30L)) {
            this.refreshWidgets(App.Companion.getInstance());
            return;
        }
        if (!this.isUpdateAllowed(App.Companion.getInstance())) {
            return;
        }
        WeatherWorkScheduler.lastUpdateTime = System.currentTimeMillis();
        // Removes any pending one-time update under the shared unique name before the new one is
        // queued. The "data" input carries forceUpdate to RemoteUpdateWork.
        WorkManager.getInstance(App.Companion.getInstance()).cancelUniqueWork(WeatherWorkScheduler.updateUniqueName);
        // Exponential backoff starts at 120,000 ms (2 minutes) and doubles on each retry. The zero
        // initial delay makes it eligible to run at once.
        final WorkRequest request = new OneTimeWorkRequest.Builder(RemoteUpdateWork.class).setInputData(new Data.Builder().putBoolean("data", forceUpdate).build()).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 120000L, TimeUnit.MILLISECONDS).setInitialDelay(0L, TimeUnit.MILLISECONDS).build();
        Intrinsics.checkExpressionValueIsNotNull(request, "Builder(\n            Rem\u2026nit.MILLISECONDS).build()");
        final OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest)request;
        WorkManager.getInstance(App.Companion.getInstance()).beginUniqueWork(WeatherWorkScheduler.updateUniqueName, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest).enqueue();
        try {
            final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints.Builder()\n  \u2026pe(NetworkType.CONNECTED)");
            // The interval comes from AppSettings in minutes, and WorkManager raises values below
            // its 15-minute minimum. The periodic request always sends "data" false with
            // "periodic" true, so scheduled runs are never forced, and it retries from 10 seconds.
            final WorkRequest periodicRequest = new PeriodicWorkRequest.Builder(RemoteUpdateWork.class, AppSettings.INSTANCE.getUpdateFrequency(), TimeUnit.MINUTES, 5L, TimeUnit.MINUTES).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS).setConstraints(constraints).setInputData(new Data.Builder().putBoolean("data", false).putBoolean("periodic", true).build()).addTag(WeatherWorkScheduler.periodicUpdateTag).build();
            Intrinsics.checkExpressionValueIsNotNull(periodicRequest, "PeriodicWorkRequest.Buil\u2026\n                .build()");
            final PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest)periodicRequest;
            // REPLACE restarts the periodic remote update on every accepted call, so its next run
            // counts from now and uses the current frequency setting.
            WorkManager.getInstance(App.Companion.getInstance()).enqueueUniquePeriodicWork(WeatherWorkScheduler.periodicPerdicUniqueName, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
            // Widget-originated calls skip the fan-out, because the caller already handles its own
            // widget. Other calls queue one job pair per key, typed force or normal to match
            // forceUpdate.
            if (!fromWidget) {
                for (final Map.Entry<String, List<Integer>> entry : this.groupWidgetIdsByKey(App.Companion.getInstance()).entrySet()) {
                    final String key = entry.getKey();
                    final List<Integer> value = entry.getValue();
                    this.enqueueWidgetUpdate(forceUpdate ? WidgetUpdateWork.Companion.getTypeForceUpdate() : WidgetUpdateWork.Companion.getTypeNormalUpdate(), CollectionsKt.toIntArray(value), key);
                }
            }
        }
        catch (Exception ex) {}
        catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
        }
    }

    /**
     * One one-time update plus a periodic update per widget key. The key forms part of
     * both unique names, so every key has its own pair of jobs. REPLACE swaps out an earlier pair
     * for the same key.
     */
    public final void enqueueWidgetUpdate(final int updateType, @NotNull final int[] widgetIds, @Nullable final String key) {
        Intrinsics.checkParameterIsNotNull(widgetIds, "widgetIds");
        try {
            // With a null key, the key is read from the first widget id. An empty array then makes
            // ArraysKt.first throw NoSuchElementException, which the catch below drops, so nothing
            // is scheduled.
            final String widgetKey = key != null ? key : AppSettings.INSTANCE.getWidgetLocationKey(ArraysKt.first(widgetIds));
            // Unique names are the base string plus the key. For key "A", the one-time job is
            // widgetUpdateUniqueName + "A", which keeps it apart from the jobs of key "B".
            WorkManager.getInstance(App.Companion.getInstance()).cancelUniqueWork(WeatherWorkScheduler.widgetUpdateUniqueName + widgetKey);
            // Only this one-time job carries the caller's updateType, along with the given widget
            // ids.
            final WorkRequest request = new OneTimeWorkRequest.Builder(WidgetUpdateWork.class).setInputData(new Data.Builder().putIntArray(WidgetUpdateWork.Companion.getKeyWidgetIds(), widgetIds).putInt(WidgetUpdateWork.Companion.getKeyUpdateType(), updateType).build()).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 120000L, TimeUnit.MILLISECONDS).setInitialDelay(0L, TimeUnit.MILLISECONDS).build();
            Intrinsics.checkExpressionValueIsNotNull(request, "Builder(\n               \u2026nit.MILLISECONDS).build()");
            final OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest)request;
            WorkManager.getInstance(App.Companion.getInstance()).beginUniqueWork(WeatherWorkScheduler.widgetUpdateUniqueName + widgetKey, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest).enqueue();
            final Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            Intrinsics.checkExpressionValueIsNotNull(constraints, "Constraints.Builder()\n  \u2026pe(NetworkType.CONNECTED)");
            // The periodic job always uses the normal update type and the ids known at this
            // moment. A widget added later for the same key is covered only after another call
            // replaces this job.
            final WorkRequest periodicRequest = new PeriodicWorkRequest.Builder(WidgetUpdateWork.class, AppSettings.INSTANCE.getUpdateFrequency(), TimeUnit.MINUTES, 5L, TimeUnit.MINUTES).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS).setConstraints(constraints).setInputData(new Data.Builder().putIntArray(WidgetUpdateWork.Companion.getKeyWidgetIds(), widgetIds).putInt(WidgetUpdateWork.Companion.getKeyUpdateType(), WidgetUpdateWork.Companion.getTypeNormalUpdate()).build()).addTag(WeatherWorkScheduler.widgetPeriodicUpdateTag).build();
            Intrinsics.checkExpressionValueIsNotNull(periodicRequest, "PeriodicWorkRequest.Buil\u2026                 .build()");
            final PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest)periodicRequest;
            WorkManager.getInstance(App.Companion.getInstance()).enqueueUniquePeriodicWork(WeatherWorkScheduler.widgetPeriodicUniqueName + widgetKey, ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
        }
        catch (Exception ex) {}
        catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
        }
    }

    /**
     * Updates one widget by id. A widget with no stored location key falls back to a forced remote
     * update flagged as from a widget, which may end up as a cache redraw under the 30-minute
     * rule.
     */
    public final void updateWidget(final int updateType, final int widgetId) {
        final String widgetKey = AppSettings.INSTANCE.getWidgetLocationKey(widgetId);
        if (widgetKey == null) {
            this.enqueueRemoteUpdate(true, true);
        }
        else {
            this.enqueueWidgetUpdate(updateType, new int[] { widgetId }, widgetKey);
        }
    }

    /**
     * Cancels the periodic widget job for a key only when no placed widget of any listed class
     * still maps to it. It returns as soon as one match is found.
     */
    public final void removeUnusedWidgetWork(@NotNull final String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        for (final Class<?> clazz : this.getWidgetClasses()) {
            for (final int widgetId : AppWidgetManager.getInstance(App.Companion.getInstance()).getAppWidgetIds(new ComponentName(App.Companion.getInstance(), clazz))) {
                if (key.equals(AppSettings.INSTANCE.getWidgetLocationKey(widgetId))) {
                    return;
                }
            }
        }
        // Only the periodic name is cancelled here; the one-time name for the key is not touched.
        WorkManager.getInstance(App.Companion.getInstance()).cancelUniqueWork(WeatherWorkScheduler.widgetPeriodicUniqueName + key);
    }

    /**
     * Stops at the first widget class that has any placed instance and returns false only after
     * all nine come up empty.
     */
    public final boolean hasAnyWidget(@NotNull final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        for (final Class<?> clazz : this.getWidgetClasses()) {
            if (this.hasWidgetsOfClass(context, clazz)) {
                return true;
            }
        }
        return false;
    }

    private final boolean hasWidgetsOfClass(final Context context, final Class<?> clazz) {
        final int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, clazz));
        Intrinsics.checkExpressionValueIsNotNull(appWidgetIds, "appWidgetIds");
        // True when at least one widget of this class is placed.
        return appWidgetIds.length != 0;
    }

    /**
     * Pushes one data set to every widget class, skipping all work when no widget is placed. Only
     * HourlyChartWidget gets the hourly list; the other eight use current, daily and location.
     */
    private final void updateWidgets(final Context context, final CurrentConditionBean currentConditionBean, final DailyForecastsBean dailyForecastsBean, final List<HourlyForecastBean> list, final LocationBean locationBean) {
        if (!this.hasAnyWidget(context)) {
            return;
        }
        CWeatherWidget21.companion.updateAllWidgets(context, currentConditionBean, dailyForecastsBean, locationBean);
        CWeatherWidget41.Companion.update(context, currentConditionBean, dailyForecastsBean, locationBean);
        CWeatherWidget42.Companion.updateAllWidgets(context, currentConditionBean, dailyForecastsBean, locationBean);
        NormalWeatherWidget42.companion.updateAllWidgets(context, currentConditionBean, dailyForecastsBean, locationBean);
        WeatherDailyWidget.Companion.updateAllWidgets(context, currentConditionBean, dailyForecastsBean, locationBean);
        WeatherTransparentDailyWidget.Companion.updateAllWidgets(context, currentConditionBean, dailyForecastsBean, locationBean);
        ClockSenseWidget.companion.updateAllWidgets(context, currentConditionBean, dailyForecastsBean, locationBean);
        AppolloWidget.Companion.updateAllWidgets(context, currentConditionBean, dailyForecastsBean, locationBean);
        HourlyChartWidget.Companion.update(context, currentConditionBean, list, dailyForecastsBean, locationBean);
    }

    /**
     * Maps each location key to the ids of the placed widgets that use it, across all widget
     * classes. Ids without a key are skipped. Example: widgets 3 and 7 on key "A" and widget 9 on
     * key "B" give {"A": [3, 7], "B": [9]}. HashMap order is unspecified, so callers must not rely
     * on key order.
     */
    private final Map<String, List<Integer>> groupWidgetIdsByKey(final Context context) {
        final Iterable<Class<?>> widgetClasses = this.getWidgetClasses();
        final HashMap<String, List<Integer>> hashMap = new HashMap<String, List<Integer>>();
        for (final Class<?> clazz : widgetClasses) {
            final int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, clazz));
            Intrinsics.checkExpressionValueIsNotNull(appWidgetIds, "AppWidgetManager.getInst\u2026idgetClass)\n            )");
            for (final int widgetId : appWidgetIds) {
                final String widgetKey = AppSettings.INSTANCE.getWidgetLocationKey(widgetId);
                if (widgetKey == null) {
                    continue;
                }
                List list;
                // A new list is created on the first id for a key. Later ids append to the same
                // list, and the put simply stores it again.
                if ((list = hashMap.get(widgetKey)) == null) {
                    list = new ArrayList();
                }
                Intrinsics.checkExpressionValueIsNotNull(list, "map[key] ?: mutableListOf()");
                list.add(widgetId);
                hashMap.put(widgetKey, list);
            }
        }
        return hashMap;
    }

    /**
     * Stores fresh results in ApiCache before drawing, so a later refreshWidgets shows the same
     * data. Each result is wrapped as a success Resource, and the location is stored as given.
     */
    public final void onWeatherLoaded(@NotNull final Context context, @NotNull final CurrentConditionBean conditionModel, @NotNull final List<HourlyForecastBean> houlyModels, @NotNull final DailyForecastsBean dailyForecastModel, @NotNull final LocationBean locationModel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(conditionModel, "conditionModel");
        Intrinsics.checkParameterIsNotNull(houlyModels, "houlyModels");
        Intrinsics.checkParameterIsNotNull(dailyForecastModel, "dailyForecastModel");
        Intrinsics.checkParameterIsNotNull(locationModel, "locationModel");
        ApiCache.INSTANCE.setCurrentCondition(Resource.Companion.success(conditionModel));
        ApiCache.INSTANCE.setHourlyForecasts(Resource.Companion.success(houlyModels));
        ApiCache.INSTANCE.setDailyForecasts(Resource.Companion.success(dailyForecastModel));
        ApiCache.INSTANCE.setLocation(locationModel);
        this.updateWidgets(context, conditionModel, dailyForecastModel, houlyModels, locationModel);
        // The notification is refreshed only when enabled in settings. Widgets are updated either
        // way, if any are placed.
        if (AppSettings.INSTANCE.isNotificationEnabled()) {
            NotificationService.Companion.refreshNotification(context);
        }
    }

    /**
     * These getters return the static tag and unique-name strings, so callers can query or cancel
     * work under the same names this class schedules with.
     */
    @NotNull
    public final String getBriefUniqueName() {
        return WeatherWorkScheduler.briefUniqueName;
    }

    @NotNull
    public final String getLocationPushTag() {
        return WeatherWorkScheduler.locationPushTag;
    }

    @NotNull
    public final String getLocationPushUniqueName() {
        return WeatherWorkScheduler.locationPushUniqueName;
    }

    @NotNull
    public final String getPeriodicCheckUniqueName() {
        return WeatherWorkScheduler.periodicCheckUniqueName;
    }

    @NotNull
    public final String getPeriodicPerdicUniqueName() {
        return WeatherWorkScheduler.periodicPerdicUniqueName;
    }

    @NotNull
    public final String getPeriodicTaskTag() {
        return WeatherWorkScheduler.periodicTaskTag;
    }

    @NotNull
    public final String getPeriodicUpdateTag() {
        return WeatherWorkScheduler.periodicUpdateTag;
    }

    @NotNull
    public final String getUpdateUniqueName() {
        return WeatherWorkScheduler.updateUniqueName;
    }

    @NotNull
    public final String getWidgetPeriodicUniqueName() {
        return WeatherWorkScheduler.widgetPeriodicUniqueName;
    }

    @NotNull
    public final String getWidgetPeriodicUpdateTag() {
        return WeatherWorkScheduler.widgetPeriodicUpdateTag;
    }

    @NotNull
    public final String getWidgetUpdateUniqueName() {
        return WeatherWorkScheduler.widgetUpdateUniqueName;
    }

    /**
     * The private constructor leaves INSTANCE, created in the static block, as the only instance.
     */
    private WeatherWorkScheduler() {
    }

    static {
        periodicUpdateTag = "WORK_TAG_PRIODIC_UPDATE";
        widgetPeriodicUpdateTag = "WORK_TAG_WIDGET_PRIODIC_UPDATE";
        locationPushTag = "WORK_TAG_LOCATION_PUSH";
        periodicTaskTag = "WORK_TAG_PERDIC_TAST";
        updateUniqueName = "WORK_UNIQUE_UPDATE_NAME";
        widgetUpdateUniqueName = "WORK_UNIQUE_WIDGET_UPDATE_NAME";
        periodicCheckUniqueName = "WORK_UNIQUE_PERIODIC_CHECK_TAST";
        periodicPerdicUniqueName = "WORK_UNIQUE_PERIODIC_PERDIC_TAST";
        widgetPeriodicUniqueName = "WORK_UNIQUE_WIDGET_PERIODIC_UPDATE_TAST";
        locationPushUniqueName = "WORK_UNIQUE_PERIODIC_LOCATION_PUSH";
        briefUniqueName = "WORK_UNIQUE_PERIODIC_BRIEF";
        // INSTANCE is created after every string field is assigned, so the singleton never sees an
        // unassigned name.
        INSTANCE = new WeatherWorkScheduler();
    }
}
