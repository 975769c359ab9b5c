/*
 * Backs the style pages by reading and writing app settings. It changes the update frequency and
 * the notification style and reports the stored icon and notification styles. Each change is
 * followed by the scheduling or notification work it needs. It also supplies fixed lists of icon
 * themes, notification themes and widgets as LiveData, each list built at call time. All state
 * lives in AppSettings; the view model keeps no fields of its own.
 */
package com.evbebex.weather.ui.style;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.model.NotificationTheme;
import com.evbebex.weather.model.WidgetItem;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.ui.appwidget.AppolloWidget;
import com.evbebex.weather.ui.appwidget.CWeatherWidget41;
import com.evbebex.weather.ui.appwidget.CWeatherWidget42;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weather.ui.appwidget.HourlyChartWidget;
import com.evbebex.weather.ui.appwidget.NormalWeatherWidget42;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;
import com.evbebex.weather.ui.appwidget.WeatherTransparentDailyWidget;
import com.evbebex.weather.work.WeatherWorkScheduler;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class StyleViewModel extends AndroidViewModel {

    @Inject
    public StyleViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Saves the value first, so the widget refresh that follows already sees it. No range check
     * happens here, so any value, zero or negative included, is stored as given.
     */
    public final void setUpdateFrequency(int minutes) {
        AppSettings.INSTANCE.setUpdateFrequency(minutes);
        WeatherWorkScheduler weatherWorkScheduler = WeatherWorkScheduler.INSTANCE;
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "getApplication()");
        weatherWorkScheduler.refreshWidgets(application);
    }

    /**
     * Stores the style before anything else, so whatever the service reads from AppSettings
     * already holds the new style. If notifications were off, picking a style also switches them
     * on, starts the notification service and queues a remote update, then returns early.
     */
    public final void setNotificationStyle(int style) {
        AppSettings.INSTANCE.setNotificationStyle(style);
        if (!AppSettings.INSTANCE.isNotificationEnabled()) {
            AppSettings.INSTANCE.setNotificationEnabled(true);
            NotificationService.Companion companion = NotificationService.Companion;
            Application application = getApplication();
            Intrinsics.checkExpressionValueIsNotNull(application, "getApplication()");
            companion.startNotificationService(application);
            WeatherWorkScheduler.INSTANCE.enqueueRemoteUpdate(false, false);
            return;
        }
        // Notifications were already enabled here, so only a refresh is requested, without
        // starting the service again or queuing an update.
        NotificationService.Companion companion = NotificationService.Companion;
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "getApplication()");
        companion.refreshNotification(application);
    }


    public final int getIconStyle() {
        return AppSettings.INSTANCE.getIconType();
    }

    public @NotNull
    final LiveData<List<IconTheme>> getIconThemes() {
        // Each call returns a new LiveData holding a new list, so observers of one call never see
        // another call's values. setValue must run on the main thread.
        MutableLiveData liveData = new MutableLiveData();
        List arrayList = new ArrayList();
        arrayList.add(new IconTheme(1, "file:///android_asset/icons/icon_preview1.png"));
        arrayList.add(new IconTheme(2, "file:///android_asset/icons/icon_preivew2.png"));
        // The list index differs from the theme id. Index 0 holds id 1, index 1 holds id 2 and
        // index 2 holds id 0.
        arrayList.add(new IconTheme(0, "file:///android_asset/icons/icon_preiview3.png"));
        liveData.setValue(arrayList);
        return liveData;
    }


    public final int getNotificationStyle() {
        return AppSettings.INSTANCE.getNotificationStyle();
    }

    public @NotNull
    final LiveData<List<NotificationTheme>> getNotificationThemes() {
        // Built the same way as getIconThemes: a new LiveData per call, filled synchronously with
        // setValue on the calling thread.
        MutableLiveData liveData = new MutableLiveData();
        List arrayList = new ArrayList();
        arrayList.add(new NotificationTheme(0, "file:///android_asset/image/notification_1.webp"));
        arrayList.add(new NotificationTheme(1, "file:///android_asset/image/notification_2.webp"));

        arrayList.add(new NotificationTheme(2, "file:///android_asset/image/notification_4.webp"));

        arrayList.add(new NotificationTheme(3, "file:///android_asset/image/notification_3.webp"));

        arrayList.add(new NotificationTheme(4, "file:///android_asset/image/notification_5.webp"));
        liveData.setValue(arrayList);
        return liveData;
    }

    public @NotNull
    final LiveData<List<WidgetItem>> getWidgetItems() {
        MutableLiveData liveData = new MutableLiveData();
        ArrayList arrayList = new ArrayList();
        // Each entry pairs a widget id with a preview resource URI and the widget's provider
        // class. Ids are not in list order (8, 7, 4, 3, 9, 2, 1, 6), so find an item by its id
        // rather than by its index.
        arrayList.add(new WidgetItem(8, "android.resource://weatherforecast.pro.weather.radar/2131231306", NormalWeatherWidget42.class));
        arrayList.add(new WidgetItem(7, "android.resource://weatherforecast.pro.weather.radar/2131231307", WeatherDailyWidget.class));
        arrayList.add(new WidgetItem(4, "android.resource://weatherforecast.pro.weather.radar/2131231320", AppolloWidget.class));
        arrayList.add(new WidgetItem(3, "android.resource://weatherforecast.pro.weather.radar/2131231322", ClockSenseWidget.class));
        arrayList.add(new WidgetItem(9, "android.resource://weatherforecast.pro.weather.radar/2131231318", HourlyChartWidget.class));
        arrayList.add(new WidgetItem(2, "android.resource://weatherforecast.pro.weather.radar/2131231309", WeatherTransparentDailyWidget.class));

        arrayList.add(new WidgetItem(1, "android.resource://weatherforecast.pro.weather.radar/2131231305", CWeatherWidget41.class));
        arrayList.add(new WidgetItem(6, "android.resource://weatherforecast.pro.weather.radar/2131231308", CWeatherWidget42.class));

        liveData.setValue(arrayList);
        return liveData;
    }
}
