/*
 * Drives the app's ongoing weather notification under Robolectric. Opening the home screen starts
 * NotificationService, and the test builds that service from the captured start intent and reads
 * each foreground notification it posts. Choosing a city in the drawer, and then each notification
 * style in AppSettings, must redraw the notification; shows() checks each redraw by inflating its
 * RemoteViews against the STYLES table. Tapping the notification must open MainActivity, and
 * turning notifications off in settings must stop the service and leave nothing under its id.
 */
package com.evbebex.weather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.home.HomeScreenTest;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import weatherforecast.pro.weather.radar.R;

/** The ongoing weather notification, started by the app, in each of its styles. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    /**
     * The class rule wraps every test of the class in WeatherStandIn.server().
     */
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    /**
     * A fresh AppHost per test launches activities; its static waitUntil and idleFor helpers do
     * the polling below.
     */
    @Rule
    public final AppHost host = new AppHost();

    /** Per style: the collapsed layout, its city text and the first row of the expanded view. */
    private static final int[][] STYLES = {
            {R.layout.notification_weather_normal, R.id.tv_weather_location, 0},
            {R.layout.notification_black_weather, R.id.tv_location, R.id.tv_week_day},
            {R.layout.notification_hourly_chart, R.id.tv_location, R.id.tv_noti_hours_time},
            {R.layout.notification_color_weather, R.id.tv_location, R.id.tv_week_day},
            {R.layout.notification_black_weather, R.id.tv_location, R.id.tv_hourly_time},
    };

    @Test
    public void showsTheWeatherOfTheCityChosenInTheDrawerInEachStyleOpensTheAppAndGoesWhenTurnedOff() throws Exception {
        // Three saved cities with the middle key selected; the first notification must show that
        // key's city, asserted below as Lisbon.
        AppHost.saveCities("300028", "300024", "300021");
        AppSettings.INSTANCE.setLocationKey("300024");
        Application app = RuntimeEnvironment.getApplication();
        // Opening home is what starts the service; the test never starts it itself, so the wait
        // below fails if the home screen stops doing so.
        MainActivity home = HomeScreenTest.openHome(host);
        Intent[] started = new Intent[1];
        // Each getNextStartedService call consumes one queued start, so polling continues until
        // one names NotificationService; started[0] carries that intent out of the lambda, which
        // cannot assign a local.
        assertTrue(AppHost.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && started[0].getComponent().getClassName().equals(NotificationService.class.getName())));
        // The service is built from the captured intent and given onStartCommand with flags 0 and
        // start id 1; the controller is kept so the service can be destroyed at the end.
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, started[0]).create().startCommand(0, 1);
        ShadowService foreground = shadowOf(service.get());
        // The service must be in the foreground under NotificationService.NOTIFICATION_ID, the
        // same id looked up in the NotificationManager at the end.
        assertEquals(NotificationService.NOTIFICATION_ID, foreground.getLastForegroundNotificationId());
        // An earlier post may lack the weather, so the test waits until the style 0 collapsed view
        // names the selected city.
        assertTrue(AppHost.waitUntil(() -> shows(foreground.getLastForegroundNotification(), 0, "Lisbon")));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel the notification names must have been created in the manager.
        assertNotNull(manager.getNotificationChannel(foreground.getLastForegroundNotification().getChannelId()));

        // The user chooses Madrid in the drawer: the notification shows Madrid's own weather.
        HomeScreenTest.openDrawer(home).findViewById(R.id.drawer_container).<RecyclerView>findViewById(R.id.recycler_view).getChildAt(4).performClick();
        // Expected values come from the repository for the Madrid key: the current temperature
        // rounded and the first daily forecast's max and min.
        WeatherApiRepository repository = WeatherStandIn.weatherRepository();
        CurrentConditionBean now = repository.fetchCurrentConditions("300021").blockingFirst();
        DailyForecastItemBean today = repository.fetchDailyForecasts("300021").blockingFirst().getDailyForecasts().get(0);
        // Example: a current 21.6 °C with today's 24 and 15 gives {"Madrid", "22°", "24°/15°"};
        // max and min are joined unrounded, so the view must show them exactly so.
        String[] weather = {"Madrid", Math.round(now.getTempC()) + "\u00b0", today.getTempMaxC() + "\u00b0/" + today.getTempMinC() + "\u00b0"};
        // The drawer click reloads asynchronously, so the city name is awaited before all three
        // values are checked at once.
        assertTrue(AppHost.waitUntil(() -> shows(foreground.getLastForegroundNotification(), 0, "Madrid")));
        assertTrue(shows(foreground.getLastForegroundNotification(), 0, weather));
        // Style 0 is already checked; each other index is written to AppSettings, and the
        // notification must switch to that layout with the same values.
        for (int style = 1; style < STYLES.length; style++) {
            // More than a second must pass since the last redraw, or the style change falls inside
            // the once-a-second limit.
            long drawn = System.currentTimeMillis();
            // A location is drawn at most once a second.
            AppHost.waitUntil(() -> System.currentTimeMillis() - drawn > 1000);
            AppSettings.INSTANCE.setNotificationStyle(style);
            // The lambda needs an effectively final copy of the loop index.
            int chosen = style;
            assertTrue("style " + style, AppHost.waitUntil(() -> shows(foreground.getLastForegroundNotification(), chosen, weather)));
        }
        // On the default 12-hour clock the hourly style's rows show AM or PM beside the hour.
        View hour = foreground.getLastForegroundNotification().bigContentView.apply(app, null).<ViewGroup>findViewById(R.id.notification_linear).getChildAt(0);
        // The loop ends on the last style, whose expanded rows carry tv_hourly_time; the first
        // row's AM/PM label must be visible and read AM or PM.
        assertTrue(hour.findViewById(R.id.tv_hourly_am).getVisibility() == View.VISIBLE && text(hour, R.id.tv_hourly_am).matches("AM|PM"));

        // Sending the content intent is what a tap does; after idling, the next started activity
        // must be MainActivity with ACTION_NOTIFICATION.
        foreground.getLastForegroundNotification().contentIntent.send();
        AppHost.idleFor(100);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ACTION_NOTIFICATION", opened.getAction());

        // Clicking the notification row in settings must switch notifications off and stop the
        // service.
        SettingActivity settings = host.launch(SettingActivity.class, new Intent());
        settings.findViewById(R.id.row_notification).performClick();
        assertFalse(AppSettings.INSTANCE.isNotificationEnabled());
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The stop is only recorded by the shadow, so the controller destroys the service to run
        // its teardown, after which no notification may remain under the id.
        service.destroy();
        assertNull(shadowOf(manager).getNotification(NotificationService.NOTIFICATION_ID));
    }

    /** The notification is of the style and shows the city, and its temperature and max/min if given. */
    private static boolean shows(Notification notification, int style, String... weather) {
        // A missing notification or a collapsed layout of another style returns false, so callers
        // can poll until the wanted style is drawn.
        if (notification == null || notification.contentView == null || notification.contentView.getLayoutId() != STYLES[style][0]) {
            return false;
        }
        Context context = RuntimeEnvironment.getApplication();
        // RemoteViews are inflated into real views so their text can be read.
        View collapsed = notification.contentView.apply(context, null);
        // Style 0 splits max and min into two views, read here back to back; the other styles use
        // one combined view.
        String maxMin = style == 0 ? text(collapsed, R.id.tv_temp_max) + text(collapsed, R.id.tv_temp_min) : text(collapsed, R.id.tv_max_min_temp);
        // Given only the city, only the city is compared; given three strings, temperature and
        // max/min must match as well.
        if (!text(collapsed, STYLES[style][1]).equals(weather[0])
                || weather.length > 1 && !(text(collapsed, R.id.tv_temp).equals(weather[1]) && maxMin.equals(weather[2]))) {
            return false;
        }
        // A zero third column means the style has no expanded row to check.
        if (STYLES[style][2] == 0) {
            return true;
        }
        // The expanded view needs at least one row, and that first row must contain the style's
        // marker view.
        ViewGroup rows = notification.bigContentView.apply(context, null).findViewById(R.id.notification_linear);
        return rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(STYLES[style][2]) != null;
    }

    /**
     * A missing id or a view that is not a TextView throws, which fails the test.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
