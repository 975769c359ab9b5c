/*
 * Checks how WeatherWorkScheduler turns refresh requests into unique WorkManager jobs. Widgets
 * showing the same city, even of different widget kinds, must share one update job named after
 * that city's key. The app's remote update must only be queued while the notification is on, and a
 * second request right away must not replace the queued one. updates reads the jobs under a unique
 * name, and city reads a widget's city label.
 */
package com.evbebex.weather.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.appwidget.CWeatherWidget42;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

import weatherforecast.pro.weather.radar.R;

/** How the scheduler turns requests for fresh weather into work. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWorkSchedulerTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void widgetsOfOneCityShareOneUpdateAcrossWidgetKinds() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Two widgets of different kinds are set to 300005 (Paris) and one to 300070 (Tokyo), so
        // one city has two widgets and the other has one.
        int paris = widgets.createWidget(CWeatherWidget42.class, R.layout.widget_layout_4x2_transparent);
        int alsoParis = widgets.createWidget(WeatherDailyWidget.class, R.layout.widget_weather_daily);
        int tokyo = widgets.createWidget(CWeatherWidget42.class, R.layout.widget_layout_4x2_transparent);
        AppSettings.INSTANCE.setWidgetLocationKey(paris, "300005");
        AppSettings.INSTANCE.setWidgetLocationKey(alsoParis, "300005");
        AppSettings.INSTANCE.setWidgetLocationKey(tokyo, "300070");

        WeatherWorkScheduler.INSTANCE.refreshWidgets(app);
        // Each widget kind names its city label differently, so the 4x2 widgets read tv_location
        // and the daily widget reads tv_city.
        assertTrue(AppHost.waitUntil(() -> city(widgets, paris, R.id.tv_location).equals("Paris")
                && city(widgets, alsoParis, R.id.tv_city).equals("Paris") && city(widgets, tokyo, R.id.tv_location).equals("Tokyo")));
        // Exactly one job under the Paris widget name shows that both Paris widgets were served by
        // one update.
        assertEquals(1, updates("300005").size());
    }

    @Test
    public void remoteUpdatesOnlyWhileShownAndNotTwiceInASecond() throws Exception {
        AppSettings.INSTANCE.setNotificationEnabled(false);
        WeatherWorkScheduler.INSTANCE.enqueueRemoteUpdate(false, false);
        // With the notification off, the request must queue nothing under the app's update name.
        assertTrue(updates(null).isEmpty());

        AppSettings.INSTANCE.setNotificationEnabled(true);
        WeatherWorkScheduler.INSTANCE.enqueueRemoteUpdate(false, false);
        List<WorkInfo> first = updates(null);
        WeatherWorkScheduler.INSTANCE.enqueueRemoteUpdate(true, false);
        // The second request, even with its first flag set, must keep the same job, so the id read
        // back matches the first one.
        assertEquals(first.get(0).getId(), updates(null).get(0).getId());
    }

    /** The one-time update work of a widget city, or of the app's weather (null). */
    private List<WorkInfo> updates(String key) throws Exception {
        WeatherWorkScheduler scheduler = WeatherWorkScheduler.INSTANCE;
        // A null key selects the app's update name; otherwise the widget update name is suffixed
        // with the city key, for example 300005.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(key == null ? scheduler.getUpdateUniqueName() : scheduler.getWidgetUpdateUniqueName() + key).get();
    }

    private static String city(ShadowAppWidgetManager widgets, int id, int cityView) {
        return ((TextView) widgets.getViewFor(id).findViewById(cityView)).getText().toString();
    }
}
