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

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Worker that loads the weather of the location the given widgets were set to on the widget
 * location screen, and draws those widgets with it. Widgets that follow the app's location are
 * drawn by RemoteUpdateWork instead.
 */
public final class WidgetUpdateWork extends Worker {
    @Inject
    WeatherApiRepository weatherRepository;
    @Inject
    LocateRepository locationRepository;

    public static final Companion Companion = new Companion(null);

    /**
     * The input keys and the update types. The weather API keeps no cache, so every type loads the
     * weather afresh; the type tells where the request came from.
     */
    public static final class Companion {
        private static final String KEY_WIDGET_IDS = "widget_ids";
        private static final String KEY_UPDATE_TYPE = "update_type";
        /** A widget was placed or its update period came round. */
        private static final int TYPE_UPDATE = 0;
        /** The widget's refresh button was tapped. */
        private static final int TYPE_REFRESH = 1;
        /** A remote update of the app went ahead. */
        private static final int TYPE_NORMAL_UPDATE = 2;
        /** A forced remote update, or a widget's location was just chosen. */
        private static final int TYPE_FORCE_UPDATE = 3;
        /** The widgets were redrawn from the app's cached weather. */
        private static final int TYPE_LOCAL_UPDATE = 4;

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final String getKeyWidgetIds() {
            return KEY_WIDGET_IDS;
        }

        @NotNull
        public final String getKeyUpdateType() {
            return KEY_UPDATE_TYPE;
        }

        public final int getTypeUpdate() {
            return TYPE_UPDATE;
        }

        public final int getTypeRefresh() {
            return TYPE_REFRESH;
        }

        public final int getTypeNormalUpdate() {
            return TYPE_NORMAL_UPDATE;
        }

        public final int getTypeForceUpdate() {
            return TYPE_FORCE_UPDATE;
        }

        public final int getTypeLocalUpdate() {
            return TYPE_LOCAL_UPDATE;
        }
    }

    public WidgetUpdateWork(@NotNull Context context, @NotNull WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(workerParams, "workerParams");
    }

    /**
     * The location is that of the first widget that still has one; only the widgets still set to
     * it are drawn. A failed load is retried with the backoff of the request.
     */
    @Override
    @WorkerThread
    @NotNull
    public ListenableWorker.Result doWork() {
        final AppComponent appComponent = App.Companion.getInstance().getAppComponent();
        if (appComponent != null) {
            appComponent.inject(this);
        }

        int[] widgetIds = getInputData().getIntArray(Companion.getKeyWidgetIds());
        String locationKey = null;
        if (widgetIds != null) {
            for (int widgetId : widgetIds) {
                locationKey = AppSettings.INSTANCE.getWidgetLocationKey(widgetId);
                if (locationKey != null) {
                    break;
                }
            }
        }
        if (locationKey == null) {
            return ListenableWorker.Result.success();
        }

        try {
            LocationBean location = weatherRepository.fetchLocation(locationKey).blockingFirst();
            CurrentConditionBean current = weatherRepository.fetchCurrentConditions(locationKey).blockingFirst();
            List<HourlyForecastBean> hourly = weatherRepository.fetchHourlyForecasts(locationKey).blockingFirst();
            DailyForecastsBean daily = weatherRepository.fetchDailyForecasts(locationKey).blockingFirst();
            Context context = getApplicationContext();
            for (int widgetId : widgetIds) {
                if (locationKey.equals(AppSettings.INSTANCE.getWidgetLocationKey(widgetId))) {
                    updateWidgetById(context, widgetId, current, hourly, daily, location);
                }
            }
        } catch (Exception e) {
            return ListenableWorker.Result.retry();
        }
        return ListenableWorker.Result.success();
    }

    /**
     * Each provider draws the id only when it is one of its own widgets.
     */
    private static void updateWidgetById(Context context, int widgetId, CurrentConditionBean current, List<HourlyForecastBean> hourly, DailyForecastsBean daily, LocationBean location) {
        AppolloWidget.Companion.updateWidgetById(context, current, daily, location, widgetId);
        CWeatherWidget21.companion.updateWidgetById(context, current, daily, location, widgetId);
        CWeatherWidget41.Companion.updateWidgetById(context, current, daily, location, widgetId);
        CWeatherWidget42.Companion.updateWidgetById(context, current, daily, location, widgetId);
        ClockSenseWidget.companion.updateWidgetById(context, current, daily, location, widgetId);
        NormalWeatherWidget42.companion.updateWidgetById(context, current, daily, location, widgetId);
        WeatherDailyWidget.Companion.updateWidgetById(context, current, daily, location, widgetId);
        WeatherTransparentDailyWidget.Companion.updateWidgetById(context, current, daily, location, widgetId);
        HourlyChartWidget.Companion.updateWidgetById(context, current, hourly, daily, location, widgetId);
    }
}
