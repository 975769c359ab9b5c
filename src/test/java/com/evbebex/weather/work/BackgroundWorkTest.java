/*
 * Runs the app's workers through WorkManager against the WeatherStandIn server and checks what
 * they leave behind. The location push resolves the device's last position to a city key, and
 * periodic tasks post a weather alert once. Daily work posts a brief that opens the brief screen.
 * An unknown location key makes update work retry while the cached weather stays. run enqueues a
 * one-time request and waits for the given end state, and results are read from ApiCache,
 * AppSettings and the shadowed NotificationManager.
 */
package com.evbebex.weather.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.evbebex.weather.ApiCache;
import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

/** The background work, run by the app's WorkManager against the stand-in weather server. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    /** The ids the alert and the brief are posted under. */
    private static final int ALERT_ID = 51;
    private static final int BRIEF_ID = 52;
    /**
     * These are the end states run waits for. RETRIED needs exactly one finished attempt, so it
     * matches right after the first failed run and before another attempt.
     */
    private static final Predicate<WorkInfo> SUCCEEDED = info -> info.getState() == WorkInfo.State.SUCCEEDED;
    /** The run failed and the work waits for its next attempt. */
    private static final Predicate<WorkInfo> RETRIED = info -> info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() == 1;

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void locationPushFindsTheCityOfTheDeviceAndItsWeather() throws Exception {
        // Both location permissions are granted and a GPS fix timed now is set as the last known
        // location, so the push can read it without a live provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location paris = new Location(LocationManager.GPS_PROVIDER);
        paris.setLatitude(48.86);
        paris.setLongitude(2.35);
        paris.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, paris);

        WeatherWorkScheduler.INSTANCE.scheduleLocationPush();
        // The push runs in the background, so the test waits until the cached location is key
        // 300005 (the city for those coordinates) and then checks it was also saved as the
        // default.
        assertTrue(AppHost.waitUntil(() -> ApiCache.INSTANCE.getLocation() != null && ApiCache.INSTANCE.getLocation().getKey().equals("300005")));
        assertEquals("300005", AppSettings.INSTANCE.getDefaultLocationKey());
    }

    @Test
    public void periodicTasksPostEachAlertOnce() throws Exception {
        // The alerted city is looked up in the server's city list rather than fixed in the test,
        // so the test follows whichever city the server reports an alert for.
        String[] alerted = alertedCity();
        AppSettings.INSTANCE.setLocationKey(alerted[0]);
        run(PeriodicTasksWork.class, SUCCEEDED);
        Notification alert = shadowOf(notifications).getNotification(ALERT_ID);
        // The alert must use the WEATHER ALERT channel, and that channel must exist, since Android
        // 8 and later do not show notifications posted to a missing channel.
        assertEquals("WEATHER ALERT", alert.getChannelId());
        assertNotNull(notifications.getNotificationChannel(alert.getChannelId()));
        // The alert's description must be the title and "City, Country" the text.
        assertEquals(alerted[1], alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(alerted[2], alert.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content intent acts as tapping the notification; it must open MainActivity
        // with the alert action.
        alert.contentIntent.send();
        AppHost.idleFor(100);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ACTION_ALERT_NOTIFCATION", opened.getAction());

        // After the first alert is cancelled, a second run must not post the same alert again.
        notifications.cancel(ALERT_ID);
        run(PeriodicTasksWork.class, SUCCEEDED);
        assertNull(shadowOf(notifications).getNotification(ALERT_ID));
    }

    @Test
    public void dailyWorkPostsTheBriefThatOpensTheBriefScreen() throws Exception {
        // The city is saved and set as the location, so the brief's title must begin with
        // Manchester for key 300002.
        AppHost.saveCities("300002");
        AppSettings.INSTANCE.setLocationKey("300002");
        run(DailyWeatherWork.class, SUCCEEDED);
        Notification brief = shadowOf(notifications).getNotification(BRIEF_ID);
        assertTrue(brief.extras.getString(Notification.EXTRA_TITLE).startsWith("Manchester "));
        assertNotNull(notifications.getNotificationChannel(brief.getChannelId()));
        brief.contentIntent.send();
        AppHost.idleFor(100);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BriefActivity.class.getName(), opened.getComponent().getClassName());
        // Only the presence of the data under KEY_DATA is checked, not its contents.
        assertNotNull(opened.getExtras().get("KEY_DATA"));
    }

    @Test
    public void anUnknownLocationKeepsTheLastWeatherAndIsTriedAgain() {
        AppSettings.INSTANCE.setLocationKey("300003");
        // A first successful update fills the cache with key 300003, giving a last known weather
        // that must survive the failures below.
        run(RemoteUpdateWork.class, SUCCEEDED);
        LocationBean last = ApiCache.INSTANCE.getLocation();
        assertEquals("300003", last.getKey());

        AppSettings.INSTANCE.setLocationKey("999999");
        // Key 999999 must be unknown to the server. Both the update and the daily work must fail
        // and wait for a retry, the cached location must stay equal to the last one, and no brief
        // may be posted.
        run(RemoteUpdateWork.class, RETRIED);
        run(DailyWeatherWork.class, RETRIED);
        assertEquals(last, ApiCache.INSTANCE.getLocation());
        assertNull(shadowOf(notifications).getNotification(BRIEF_ID));
    }

    /** Runs the worker the way WorkManager does, until its run ends as given. */
    private void run(Class<? extends ListenableWorker> worker, Predicate<WorkInfo> ended) {
        // Each call builds a new request so that its id can be polled.
        OneTimeWorkRequest request = OneTimeWorkRequest.from(worker);
        WorkManager.getInstance(app).enqueue(request);
        assertTrue(AppHost.waitUntil(() -> {
            try {
                // get() blocks on the WorkInfo future. Any exception is rethrown as an
                // AssertionError, so it fails the test instead of being swallowed by the poll.
                return ended.test(WorkManager.getInstance(app).getWorkInfoById(request.getId()).get());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    /** A city of the stand-in server under an alert today: key, alert text, "City, Country". */
    private static String[] alertedCity() throws IOException {
        WeatherApiRepository repository = WeatherStandIn.weatherRepository();
        // The city file is read whole as UTF-8 and split on newlines. Lines starting with # are
        // skipped, and the first city whose alert call returns data is used.
        for (String line : new String(BackgroundWorkTest.class.getResourceAsStream("/weatherserver/cities.csv").readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
            String[] city = line.split(",");
            AlertBean alert = line.startsWith("#") ? null : repository.fetchAlert(city[0]).blockingFirst().getData();
            if (alert != null) {
                // CSV column 0 gives the key, column 1 the city and column 3 the country, joined
                // as "City, Country".
                return new String[]{city[0], alert.getDescriptionString(), city[1] + ", " + city[3]};
            }
        }
        // The alert test has nothing to check without an alerted city, so it fails outright here.
        throw new AssertionError("no city under an alert");
    }
}
