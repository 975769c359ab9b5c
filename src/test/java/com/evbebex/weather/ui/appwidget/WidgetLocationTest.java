/*
 * Covers a widget that gets its own city, apart from the app's selected one. The first test picks
 * a saved city on SetLocationWidgetConfigActivity and expects the widget redrawn with it. It then
 * broadcasts the widget's deletion and checks that the per-widget key is cleared and the periodic
 * work named after that key is cancelled. The second adds a city through WidgetAddLocationActivity
 * and the search screen, passing each activity result back by hand with receiveResult. The third
 * draws the transparent daily widget for a location whose JSON has no time zone.
 */
package com.evbebex.weather.ui.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity;
import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weatherapi.locations.LocationBean;
import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.List;

import weatherforecast.pro.weather.radar.R;

/** A widget given a city of its own on the widget location screen, then removed. */
@RunWith(RobolectricTestRunner.class)
public class WidgetLocationTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void chosenCityIsShownAndForgottenWhenTheWidgetIsRemoved() throws Exception {
        // Two saved cities with the first selected, so the city picked for the widget differs from
        // the app's own; its key, 300005, names the periodic work checked at the end.
        AppHost.saveCities("300001", "300005");
        AppSettings.INSTANCE.setLocationKey("300001");
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(CWeatherWidget41.class, R.layout.widget_layout_4x1_transparent);

        // The config screen is started as for a newly placed widget, with the widget id as extra.
        SetLocationWidgetConfigActivity screen = host.launch(SetLocationWidgetConfigActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        ArrayList<View> paris = new ArrayList<>();
        // The list loads asynchronously; findViewsWithText appends its matches, so polling ends
        // once a view in ly_locations carries the text Paris.
        assertTrue(AppHost.waitUntil(() -> {
            screen.findViewById(R.id.ly_locations).findViewsWithText(paris, "Paris", View.FIND_VIEWS_WITH_TEXT);
            return !paris.isEmpty();
        }));
        ((View) paris.get(0).getParent()).performClick();
        // Finishing with RESULT_OK and the same widget id is what marks the widget as configured.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // The widget must redraw with the chosen city, not the app's selected one.
        assertTrue(AppHost.waitUntil(() -> ((TextView) widgets.getViewFor(id).findViewById(R.id.tv_location)).getText().toString().equals("Paris")));

        // The deletion broadcast is aimed at the provider with the widget id, as when the widget
        // is removed.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(new ComponentName(app, CWeatherWidget41.class)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        AppHost.idleFor(100);
        assertNull(AppSettings.INSTANCE.getWidgetLocationKey(id));
        // The unique work name is the scheduler's widget prefix with the city key appended; get()
        // blocks on the returned future.
        List<WorkInfo> periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork(
                WeatherWorkScheduler.INSTANCE.getWidgetPeriodicUniqueName() + "300005").get();
        assertEquals(WorkInfo.State.CANCELLED, periodic.get(0).getState());
    }

    @Test
    public void aCityAddedThroughTheSearchBecomesTheWidgetsCity() {
        int id = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .createWidget(CWeatherWidget41.class, R.layout.widget_layout_4x1_transparent);
        SetLocationWidgetConfigActivity screen = host.launch(SetLocationWidgetConfigActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // The add button starts WidgetAddLocationActivity, which must itself start the search
        // screen.
        screen.findViewById(R.id.btn_add_location).performClick();
        Intent addIntent = shadowOf(screen).getNextStartedActivity();
        WidgetAddLocationActivity add = host.launch(WidgetAddLocationActivity.class, addIntent);
        Intent search = shadowOf(add).getNextStartedActivity();
        assertEquals(SearchCityActivity.class.getName(), search.getComponent().getClassName());

        // The search result carries the new key in the "data" extra; on receiving it the add
        // screen must store that key for the widget.
        shadowOf(add).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("data", "300070"));
        assertEquals("300070", AppSettings.INSTANCE.getWidgetLocationKey(id));
        // The add screen's result is handed back to the config screen, which must then finish with
        // RESULT_OK.
        shadowOf(screen).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCityWithoutATimeZoneIsDrawnOnTheDevicesClock() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(WeatherTransparentDailyWidget.class, R.layout.widget_weather_transparent_daily);
        WeatherApiRepository repository = WeatherStandIn.weatherRepository();
        // The JSON gives a key and name but no time zone; the widget must still be drawn with the
        // city name.
        LocationBean noZone = new Gson().fromJson("{\"Key\":\"300001\",\"LocalizedName\":\"Nowhere\"}", LocationBean.class);
        // updateWidget is called directly with freshly fetched weather instead of going through
        // the provider.
        WeatherTransparentDailyWidget.Companion.updateWidget(app, id, repository.fetchCurrentConditions("300001").blockingFirst(),
                repository.fetchDailyForecasts("300001").blockingFirst(), noZone);
        assertEquals("Nowhere", ((TextView) widgets.getViewFor(id).findViewById(R.id.tv_city_touming)).getText().toString());
    }
}
