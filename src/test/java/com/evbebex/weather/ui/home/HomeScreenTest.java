/*
 * Exercises the home activity: the paged cities and their cards, the navigation drawer, the alert
 * and ad cards, back-press handling and the dialogs tied to launch counts. Cities are seeded with
 * AppHost.saveCities. The screen is opened either past the splash with openHome or as a launcher
 * start with launch. Because data loads asynchronously, assertions poll with AppHost.waitUntil.
 * Expected texts come either from fixed city names or from the repository that WeatherStandIn
 * exposes. openHome, text, cards and openDrawer are public and static, so other screen tests reuse
 * them. The very tall screen qualifier gives the card list room for all its cards, and cardsShow
 * reads the cards as on-screen text.
 */
package com.evbebex.weather.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.di.module.AppModule;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.alert.AlertActivity;
import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weather.vip.Vip;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import weatherforecast.pro.weather.radar.R;

/** The home screen: the saved cities' pages and cards, the drawer, the alert and ad cards, the dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HomeScreenTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    /** The home screen opened without its splash (and so without the launch-count dialogs). */
    public static MainActivity openHome(AppHost host) {
        // Setting KEY_SHOW_SPLASH to false skips the splash. launch() below instead starts with
        // ACTION_MAIN and waits out the splash.
        return host.launch(MainActivity.class, new Intent().putExtra(MainActivity.KEY_SHOW_SPLASH, false));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last, checked to be of the class. */
    private static Intent started(Activity activity, Class<?> screen) {
        // getNextStartedActivity consumes each recorded start, so repeated calls check the screens
        // in the order they were started. If nothing was started, getComponent throws a
        // NullPointerException on the null intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The cards of the page shown, in order. */
    public static RecyclerView cards(MainActivity activity) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // Pages live in the pager's inner RecyclerView. Until the current page is laid out,
        // findViewByPosition gives null, and so does cards.
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        return page == null ? null : page.findViewById(R.id.recycler_view);
    }

    /** The texts on show in the view, in order, a space after each. */
    private static String texts(View view) {
        // Takes the view's own text if it is a TextView, then appends each shown child's texts
        // depth first. A hidden view adds nothing, and neither do its children. For example, a
        // shown row holding TextViews "Sunrise" and "6:12 AM" gives "Sunrise 6:12 AM ".
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + " " : "");
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return view.isShown() ? texts.toString() : "";
    }

    /**
     * Every card of the page shown is filled with the city's weather; the first hour, sunrise, sunset, moonrise and
     * moonset are the given times, any times when none are given.
     */
    private static boolean cardsShow(MainActivity activity, String city, String... times) {
        // Matches any hour form, such as 9, 9:05, 9 AM or 9:05 PM, for when exact times are not
        // checked.
        String any = "\\d+(:\\d\\d)?( [AP]M)?";
        String[] t = times.length > 0 ? times : new String[]{any, any, any, any, any};
        // The whole card text must match in order, from the temperature down to sun and moon, with
        // the city name after Radar. Slot t[0] is the first hourly entry, and t[1] to t[4] are
        // sunrise, sunset, moonrise and moonset.
        return cards(activity) != null && text(activity, R.id.tv_location).equals(city) && texts(cards(activity)).matches(
                ".*-?\\d+ °C .+ RealFeel: -?\\d+° Hourly forecast More " + t[0] + " -?\\d+° .*Daily forecast More .* -?\\d+°/-?\\d+° "
                        + "Details Humidity \\d+% UV index \\d+\\([^)]+\\) Visibility [\\d.]+ km Dew point -?\\d+° "
                        + "Wind and pressure .+ [\\d.]+ km/h Pressure \\d+mbar Air quality \\d+ .+ Radar " + city + " .*"
                        + "Sun and moon Sunrise " + t[1] + " Sunset " + t[2] + " Moonrise " + t[3] + " Moonset " + t[4] + " ");
    }

    /** The server's first hour and today's sunrise, sunset, moonrise and moonset of the city, in its zone. */
    private static String[] serverTimes(String key) {
        WeatherApiRepository repository = WeatherStandIn.weatherRepository();
        // Times are rendered in the city's own zone, taken from the location's time zone, not the
        // device's.
        ZoneId zone = repository.fetchLocation(key).blockingFirst().getTimeZone().getTimeZone().toZoneId();
        DailyForecastItemBean today = repository.fetchDailyForecasts(key).blockingFirst().getDailyForecasts().get(0);
        long[] millis = {repository.fetchHourlyForecasts(key).blockingFirst().get(0).getEpochDateMillies(),
                today.getSun().getEpochRiseMillies(), today.getSun().getEpochSetMillies(),
                today.getMoon().getEpochRiseMillies(), today.getMoon().getEpochSetMillies()};
        String[] times = new String[millis.length];
        for (int i = 0; i < millis.length; i++) {
            // Index 0, the first hour, uses "h a" (such as 3 PM). The sun and moon times use "h:mm
            // a" (such as 6:12 AM). Locale.US fixes the AM/PM markers.
            times[i] = DateTimeFormatter.ofPattern(i == 0 ? "h a" : "h:mm a", Locale.US).format(Instant.ofEpochMilli(millis[i]).atZone(zone));
        }
        return times;
    }

    /** Runs the drawer's slide until it rests open or closed (its frames by hand, as nothing draws here). */
    static boolean drawerRests(DrawerLayout drawer, boolean open) {
        return AppHost.waitUntil(() -> {
            // Each poll advances the slide by one step, so the wait ends as soon as the drawer
            // rests on the wanted side.
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START) == open;
        });
    }

    public static DrawerLayout openDrawer(MainActivity activity) {
        activity.findViewById(R.id.btn_menu).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertTrue(drawerRests(drawer, true));
        return drawer;
    }

    @Test
    public void homePagesTwoCitiesWithTheirCardsAndOpensTheDailyScreens() {
        AppHost.saveCities("300001", "300005");
        MainActivity activity = openHome(host);
        // The first saved city is the first page shown. It is matched against any times, since its
        // exact times are not checked.
        assertTrue(AppHost.waitUntil(() -> cardsShow(activity, "London")));

        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Paris is in a zone other than the device's (UTC).
        String[] parisTimes = serverTimes("300005");
        // Paris is matched against the server's own times, converted into its zone.
        assertTrue(AppHost.waitUntil(() -> cardsShow(activity, "Paris", parisTimes)));
        // Moving to a page makes that page's city the current location key.
        assertEquals("300005", AppSettings.INSTANCE.getCurrentLocationKey());

        // Child 3 of the page's cards is the one whose More button and day rows open the daily
        // screens.
        View daily = cards(activity).getChildAt(3);
        daily.findViewById(R.id.btn_more).performClick();
        assertEquals("300005", ((LocationBean) started(activity, DailyForecastActivity.class).getParcelableExtra("data")).getKey());
        ((RecyclerView) daily.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        // The third day row opens the detail at position 2.
        assertEquals(2, started(activity, DailyDetailActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void alertCardOpensTheAlertOfTheCity() throws Exception {
        WeatherApiRepository repository = WeatherStandIn.weatherRepository();
        String alerted = null;
        // Scans the cities in cities.csv, skipping lines that start with #. It keeps the first key
        // whose alert data is non-null, since which city has an alert depends on the day.
        for (String line : new String(getClass().getResourceAsStream("/weatherserver/cities.csv").readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
            String key = line.split(",")[0];
            if (alerted == null && !line.startsWith("#") && repository.fetchAlert(key).blockingFirst().getData() != null) alerted = key;
        }
        assertNotNull("no city under an alert today", alerted);
        AppHost.saveCities(alerted);
        MainActivity activity = openHome(host);
        View alert = activity.findViewById(R.id.ly_alert);
        // Waits for the alert card and for a non-blank name after Radar in the cards, which shows
        // the page has loaded.
        assertTrue(AppHost.waitUntil(() -> alert.isShown() && texts(cards(activity)).matches(".* Radar \\S.*")));

        alert.performClick();
        // The alert screen receives the city as a LocationBean under AlertActivity.LOCATION_EXTRA.
        assertEquals(alerted, ((LocationBean) started(activity, AlertActivity.class).getParcelableExtra(AlertActivity.LOCATION_EXTRA)).getKey());
    }

    @Test
    public void drawerSelectsACityManagesLocationsAndShowsMore() {
        AppHost.saveCities("300001", "300005", "300070", "300002", "300003");
        MainActivity activity = openHome(host);
        DrawerLayout drawer = openDrawer(activity);
        RecyclerView rows = activity.findViewById(R.id.drawer_container).findViewById(R.id.recycler_view);
        // With five saved cities the drawer lists three of them plus a Show more row counting the
        // other two. Row 5 is that Show more row.
        assertEquals("Manage locations My location London Paris Tokyo Show more (2) Settings Style ", texts(rows));
        rows.getChildAt(5).performClick();
        AppHost.idleFor(100);
        assertEquals("Manage locations My location London Paris Tokyo Manchester Edinburgh Collapse Settings Style ", texts(rows));
        // After expanding, row 7 is Collapse. Clicking it leaves seven attached rows.
        rows.getChildAt(7).performClick();
        AppHost.idleFor(100);
        assertEquals(7, rows.getChildCount());

        // Row 4 is Tokyo. Choosing it makes its key current and closes the drawer.
        rows.getChildAt(4).performClick();
        assertTrue(AppHost.waitUntil(() -> text(activity, R.id.tv_location).equals("Tokyo")));
        assertEquals("300070", AppSettings.INSTANCE.getCurrentLocationKey());
        assertTrue(drawerRests(drawer, false));

        // Row 0 is Manage locations.
        rows.getChildAt(0).performClick();
        started(activity, LocationManagerActivity.class);
    }

    @Test
    public void homeStaysUsableWithAStaleKeyOrAnUnreachableServer() throws Exception {
        AppHost.saveCities("300001", "300005");
        // The current key is not one of the saved cities, so the screen is expected to fall back
        // to the first city, London.
        AppSettings.INSTANCE.setLocationKey("999999");
        String url = System.getProperty(AppModule.WEATHER_API_URL);
        // Binding port 0 takes a free local port. Closing the socket at once leaves that port with
        // nothing listening, so the API URL cannot be reached.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(AppModule.WEATHER_API_URL, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            MainActivity activity = openHome(host);
            assertTrue(AppHost.waitUntil(() -> text(activity, R.id.tv_location).equals("London")));
            assertEquals("300001", AppSettings.INSTANCE.getCurrentLocationKey());
            // With the server unreachable the temperature stays empty. Names and paging still work
            // from the saved cities.
            assertEquals("", text(activity, R.id.tv_temp));
            ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
            assertTrue(AppHost.waitUntil(() -> text(activity, R.id.tv_location).equals("Paris")));
            assertEquals("300005", AppSettings.INSTANCE.getCurrentLocationKey());
        } finally {
            // The earlier URL is put back even when an assertion fails, so later tests reach the
            // server again.
            System.setProperty(AppModule.WEATHER_API_URL, url);
        }
    }

    @Test
    public void removeAdStaysUnpaidAndVipHidesTheAdCards() {
        AppHost.saveCities("300001");
        MainActivity activity = openHome(host);
        assertTrue(AppHost.waitUntil(() -> cardsShow(activity, "London")));
        ViewGroup ad = activity.findViewById(R.id.ly_ad_container);
        // While not VIP, the ad container holds one view.
        assertEquals(1, ad.getChildCount());

        activity.findViewById(R.id.btn_remove_ad).performClick();
        // The remove-ad click gets 500 ms. After that, no screen has started and VIP is still off.
        AppHost.idleFor(500);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(Vip.INSTANCE.isVip());

        Vip.INSTANCE.setVip(true);
        // Setting VIP empties the container straight away, with no idling.
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void theChosenCityOfALocatedDeviceSurvivesARestart() {
        // Locates by coordinates through the repository first, so this run is that of a located
        // device.
        WeatherStandIn.weatherRepository().locateByCoordinates(48.86f, 2.35f, true, false).blockingFirst();
        AppHost.saveCities("300008", "300014", "300021");
        MainActivity first = launch();
        RecyclerView rows = openDrawer(first).findViewById(R.id.drawer_container).findViewById(R.id.recycler_view);
        // Row 4 is the third saved city, 300021, shown as Madrid.
        rows.getChildAt(4).performClick();
        assertTrue(AppHost.waitUntil(() -> text(first, R.id.tv_location).equals("Madrid")));
        // The first activity is torn down completely, so the second launch can learn the choice
        // only from saved settings.
        host.controller(first).pause().stop().destroy();
        AppHost.idleFor(100);

        MainActivity second = launch();
        assertTrue(AppHost.waitUntil(() -> text(second, R.id.tv_location).equals("Madrid")));
        assertEquals("300021", AppSettings.INSTANCE.getCurrentLocationKey());
    }

    @Test
    public void aRotationKeepsThePagesThePageShownAndTheDrawer() {
        AppHost.saveCities("300014", "300004");
        MainActivity portrait = launch();
        ((ViewPager2) portrait.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(AppHost.waitUntil(() -> cardsShow(portrait, "Dublin")));

        // Adding +land changes the configuration. configurationChange then recreates the activity
        // as a rotation would.
        RuntimeEnvironment.setQualifiers("+land");
        MainActivity landscape = host.controller(portrait).configurationChange().visible().get();
        assertTrue(AppHost.waitUntil(() -> cards(landscape) != null && texts(cards(landscape)).contains(" RealFeel: ")));
        // An extra second lets late page changes settle before checking that the page shown did
        // not move.
        AppHost.idleFor(1000);
        assertEquals("Dublin", text(landscape, R.id.tv_location));
        assertEquals("300004", AppSettings.INSTANCE.getCurrentLocationKey());
        assertEquals(2, ((ViewPager2) landscape.findViewById(R.id.view_pager)).getAdapter().getItemCount());
        RecyclerView rows = openDrawer(landscape).findViewById(R.id.drawer_container).findViewById(R.id.recycler_view);
        assertEquals("Manage locations My location Vienna Dublin Settings Style ", texts(rows));
        // Only one MainFragment may exist after recreation, which shows the restored fragment was
        // not added twice.
        long mainFragments = landscape.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).count();
        assertEquals(1, mainFragments);
    }

    /** One more launch from the launcher, past the splash. */
    private MainActivity launch() {
        MainActivity activity = host.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        // Waiting 2500 ms carries the launch past the splash, so the screen and any launch dialog
        // are up.
        AppHost.idleFor(2500);
        return activity;
    }

    private static DialogFragment dialog(MainActivity activity) {
        // Returns the first DialogFragment among the activity's top-level fragments, or null if
        // there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) return (DialogFragment) fragment;
        }
        return null;
    }

    @Test
    public void launchCountsBringTheUnitRateAndWidgetDialogsAndADismissedRatePromptStaysAway() {
        List<Class<?>> shown = new ArrayList<>();
        MainActivity activity = null;
        // Eight launches in a row, recording each launch's dialog or null. The expected list has
        // the unit dialog at launch 1, the rate prompt at 3 and 8, the widget tip at 4, and
        // nothing at the others.
        for (int i = 1; i <= 8; i++) {
            DialogFragment dialog = dialog(activity = launch());
            shown.add(dialog == null ? null : dialog.getClass());
        }
        assertEquals(Arrays.asList(UnitSettingDialogFragment.class, null, FiveRateTipDialogFragment.class,
                WidgetTipDialogFragment.class, null, null, null, FiveRateTipDialogFragment.class), shown);

        // Choosing later on the last rate prompt and then pressing back leaves no dialog, only the
        // exit toast.
        dialog(activity).requireView().findViewById(R.id.btn_later).performClick();
        AppHost.idleFor(100);
        activity.onBackPressed();
        AppHost.idleFor(100);
        assertNull(dialog(activity));
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backPressClosesTheDrawerThenAsksToRateOncePer36HoursThenExitsOnASecondPress() {
        MainActivity first = openHome(host);
        DrawerLayout drawer = openDrawer(first);
        // With the drawer open, the first back press only closes the drawer.
        first.onBackPressed();
        assertTrue(drawerRests(drawer, false));
        assertNull(dialog(first));
        first.onBackPressed();
        AppHost.idleFor(100);
        // The rate prompt opened by back labels its later button Exit.
        assertEquals("Exit", ((TextView) dialog(first).requireView().findViewById(R.id.btn_later)).getText().toString());

        // Prompted moments ago: no prompt, and no exit dialog without a loaded ad.
        MainActivity second = openHome(host);
        second.onBackPressed();
        AppHost.idleFor(100);
        assertNull(dialog(second));
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        // After 2100 ms the earlier press no longer counts. The next press only arms the exit
        // again, and the press after it finishes.
        AppHost.idleFor(2100);
        second.onBackPressed();
        assertFalse(second.isFinishing());
        second.onBackPressed();
        assertTrue(second.isFinishing());

        // Moving the last prompt 37 hours back, past the 36-hour spacing, brings the rate prompt
        // back on the next back press.
        AppSettings.RateState.INSTANCE.setLastPromptTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(37));
        MainActivity third = openHome(host);
        third.onBackPressed();
        AppHost.idleFor(100);
        assertTrue(dialog(third) instanceof FiveRateTipDialogFragment);
    }
}
