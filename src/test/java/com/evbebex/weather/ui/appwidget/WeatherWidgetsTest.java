/*
 * Runs one test per widget provider listed in widgets(): place the widget, wait for the cached
 * weather in Fahrenheit, switch to Celsius and tap refresh, then tap the root to open the app.
 * Each row gives the provider, its layout and the ids of its city, temperature, description, icon
 * and clickable root, so shared checks work across differing layouts. Expected values come from
 * ApiCache.INSTANCE, so a check can only pass after the app has cached current conditions. The
 * PartialUpdates shadow lets partial updates change the drawn widget, which the refresh spinner
 * check needs.
 */
package com.evbebex.weather.ui.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.evbebex.weather.ApiCache;
import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameter;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;
import java.util.List;

import weatherforecast.pro.weather.radar.R;

/** Each of the nine widgets placed, refreshed and tapped the way the home screen does it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(shadows = WeatherWidgetsTest.PartialUpdates.class)
public class WeatherWidgetsTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    /** The platform's partial update: the given changes applied to the widget's current views. */
    @Implements(AppWidgetManager.class)
    public static class PartialUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // Applies only the changes the partial RemoteViews carry to the widget's current view,
            // so earlier content stays while the spinner and button visibility change.
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
        }
    }

    @Parameters(name = "{0}")
    public static List<Object[]> widgets() {
        // Column order matches the @Parameter indices below; the run name {0} is the provider
        // class.
        return Arrays.asList(new Object[][]{
                {AppolloWidget.class, R.layout.widget_weather_apollo_4x2, R.id.city, R.id.temp, R.id.des, R.id.img_icon, R.id.view_root},
                {CWeatherWidget21.class, R.layout.widget_layout_2x1_transparent, R.id.tv_location, R.id.tv_temp, R.id.tv_weather_desc, R.id.img_icon, R.id.widget_root},
                {CWeatherWidget41.class, R.layout.widget_layout_4x1_transparent, R.id.tv_location, R.id.tv_temp, R.id.tv_weather_desc, R.id.img_icon, R.id.widget_root},
                {CWeatherWidget42.class, R.layout.widget_layout_4x2_transparent, R.id.tv_location, R.id.tv_temp, R.id.tv_weather_desc, R.id.img_icon, R.id.widget_root},
                {ClockSenseWidget.class, R.layout.widget_weather_sense, R.id.tv_city_sense, R.id.tv_temp_value_sense, R.id.widget_sense_tem_value, R.id.img_weather_icon_sense, R.id.view_widget_root_sense},
                {NormalWeatherWidget42.class, R.layout.widget_layout_4x2_normal, R.id.tv_location, R.id.tv_temp, R.id.tv_weather_desc, R.id.img_icon, R.id.widget_root},
                {WeatherDailyWidget.class, R.layout.widget_weather_daily, R.id.tv_city, R.id.tv_temp_value, R.id.tv_weather_desc, R.id.img_weather_icon, R.id.view_widget_root},
                {WeatherTransparentDailyWidget.class, R.layout.widget_weather_transparent_daily, R.id.tv_city_touming, R.id.tv_temp_value_touming, R.id.tv_weather_desc_touming, R.id.img_weather_icon_touming, R.id.ly_content_touming},
                {HourlyChartWidget.class, R.layout.widget_hourly_chart, R.id.tv_location, R.id.tv_temp, R.id.tv_weather_desc, R.id.img_icon, R.id.widget_root},
        });
    }

    @Parameter(0)
    public Class<? extends AppWidgetProvider> provider;
    @Parameter(1)
    public int layout;
    @Parameter(2)
    public int city;
    @Parameter(3)
    public int temp;
    @Parameter(4)
    public int desc;
    @Parameter(5)
    public int icon;
    @Parameter(6)
    public int root;

    @Test
    public void newWidgetShowsTheAppsWeatherRefreshesOnItsButtonAndOpensTheApp() {
        // One saved and selected city; unit 1 is what the first check reads as Fahrenheit, unit 0
        // later as Celsius.
        AppHost.saveCities("300001");
        AppSettings.INSTANCE.setLocationKey("300001");
        AppSettings.INSTANCE.setTempUnit(1);
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        // createWidget inflates the layout and runs the provider's update as placing a widget
        // would; the fetched weather arrives later, hence the wait.
        int id = widgets.createWidget(provider, layout);
        assertTrue(AppHost.waitUntil(() -> shows(widgets.getViewFor(id), "London", true)));

        // The user switches to Celsius and taps refresh (taps within a second of the last update
        // are ignored): the spinner shows over the weather, then the weather comes in Celsius.
        AppSettings.INSTANCE.setTempUnit(0);
        long drawn = System.currentTimeMillis();
        // More than a second must pass since the last update, or the refresh tap is ignored; the
        // wait's result is not checked because time always passes.
        AppHost.waitUntil(() -> System.currentTimeMillis() - drawn > 1000);
        widgets.getViewFor(id).findViewById(R.id.btn_refresh).performClick();
        AppHost.idleFor(100);
        View refreshing = widgets.getViewFor(id);
        // Just after the tap the spinner has replaced the button, while the old city and a
        // temperature of at least two characters stay on screen.
        assertEquals(View.VISIBLE, refreshing.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, refreshing.findViewById(R.id.btn_refresh).getVisibility());
        assertTrue(text(refreshing, city).endsWith("London") && text(refreshing, temp).length() > 1);
        // Refresh is over only when the Celsius values are drawn and the button is back; by then
        // the spinner must be gone.
        assertTrue(AppHost.waitUntil(() -> shows(widgets.getViewFor(id), "London", false)
                && widgets.getViewFor(id).findViewById(R.id.btn_refresh).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.progress_bar).getVisibility());

        // Clicking the root sends its pending intent, which must start MainActivity with
        // ACTION_WIDGET.
        widgets.getViewFor(id).findViewById(root).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ACTION_WIDGET", opened.getAction());
    }

    /** The widget shows the city and the cached weather in the unit. */
    private boolean shows(View view, String cityName, boolean fahrenheit) {
        // Until the app caches current conditions there is nothing to compare, so polling
        // continues.
        if (ApiCache.INSTANCE.getCurrentCondition() == null) return false;
        CurrentConditionBean now = ApiCache.INSTANCE.getCurrentCondition().getData();
        // Example: a cached 20.4 °C must read "20°" after Celsius is chosen; the icon is matched
        // by the resource id the drawable was created from.
        return text(view, city).endsWith(cityName)
                && text(view, temp).equals(Math.round(fahrenheit ? now.getTempF() : now.getTempC()) + "\u00b0")
                && text(view, desc).equals(now.getWeatherDesc())
                && shadowOf(((ImageView) view.findViewById(icon)).getDrawable()).getCreatedFromResId() == iconOf(now.getWeatherDesc());
    }

    /** The icon drawn for the weather that the description names. */
    private static int iconOf(String desc) {
        // Order settles overlaps: "Rain and snow" maps to snow because snow is tested first,
        // "Partly sunny" maps to cloudy, only an exact "sunny" gives the day icon, and any other
        // text falls through to the night icon.
        String d = desc.toLowerCase();
        return d.contains("storm") ? R.drawable.ic_weather_thunder : d.contains("snow") ? R.drawable.ic_weather_snow
                : d.contains("shower") || d.contains("rain") ? R.drawable.ic_weather_rain : d.contains("fog") ? R.drawable.ic_weather_fog
                : d.contains("cloud") || d.contains("partly") ? R.drawable.ic_weather_cloudy
                : d.equals("sunny") ? R.drawable.ic_weather_clear_day : R.drawable.ic_weather_clear_night;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
