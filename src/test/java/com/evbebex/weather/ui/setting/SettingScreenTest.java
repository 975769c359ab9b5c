/*
 * Drives the settings screen through real clicks and checks what each choice changes. It covers
 * the units and time format on the home page's cards, and the date order in both the daily list
 * and a newly created daily widget. It also covers the daily-brief WorkManager job, the update
 * frequency and the chosen location. Each test opens SettingActivity from a caller with open and
 * picks list-dialog entries with choose. Results are read back through AppHost's waiting helpers
 * and the AppSettings singleton, since the screens fill in asynchronously.
 */
package com.evbebex.weather.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;
import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import weatherforecast.pro.weather.radar.R;

/** The settings screen: what each choice changes on the home page and in the background. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the screen the way the app does, through the companion start on the caller, then
     * launches the intent recorded by the caller's shadow. The idle lets the rows bind before the
     * test clicks them.
     */
    private SettingActivity open(Activity caller) {
        SettingActivity.companion.start(caller);
        SettingActivity activity = host.launch(SettingActivity.class, shadowOf(caller).getNextStartedActivity());
        AppHost.idleFor(100);
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a settings row, which must open an AlertDialog list, then clicks item which in the
     * latest dialog. The adapter's own view is passed, so the click goes through the list's normal
     * item-click path. The idle afterwards lets the choice reach the screens that show it.
     */
    private static void choose(Activity settings, int row, int which) {
        settings.findViewById(row).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        AppHost.idleFor(100);
    }

    /** The home page's card at the position, scrolled into view. */
    private static View card(View home, int position) {
        // Cards are recycled, so a card further down has no view holder until it is scrolled to;
        // the wait covers the layout pass that the scroll sets off.
        RecyclerView cards = home.findViewById(R.id.refresh_layout).findViewById(R.id.recycler_view);
        cards.scrollToPosition(position);
        assertTrue(AppHost.waitUntil(() -> cards.findViewHolderForAdapterPosition(position) != null));
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chosenUnitsAndFormatsChangeTheHomeCards() {
        AppHost.saveCities("300001");
        // Today's Fahrenheit high and low come from the same repository the home page reads, so
        // the daily card's text can be compared exactly.
        DailyForecastItemBean today = WeatherStandIn.weatherRepository().fetchDailyForecasts("300001").blockingFirst().getDailyForecasts().get(0);
        MainActivity home = host.launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        View page = home.getWindow().getDecorView();
        // Waits for a non-empty temperature, so later checks see cards built from loaded weather
        // rather than an empty list.
        assertTrue(AppHost.waitUntil(() -> page.findViewById(R.id.tv_temp) != null && text(page, R.id.tv_temp).length() > 0));

        SettingActivity settings = open(home);
        // The index picked in each dialog selects an entry of that row's list. The asserts below
        // show what they must give: Fahrenheit, a two-digit hh:mm time, miles, mph, and inHg for
        // pressure index 3.
        choose(settings, R.id.row_temp_unit, 1);
        choose(settings, R.id.row_wind_unit, 1);
        choose(settings, R.id.row_pressure_unit, 3);
        choose(settings, R.id.row_visibility_unit, 1);
        choose(settings, R.id.row_time_format, 1);

        // Card positions follow the home list's order: 0 has the temperature unit, 1 the time, 3
        // the daily high and low, 4 visibility, and 6 wind and pressure.
        assertEquals("°F", text(card(page, 0), R.id.tv_temp_unit));
        assertTrue(text(card(page, 1), R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertEquals(today.getTempMaxF() + "°/" + today.getTempMinF() + "°", text(card(page, 3), R.id.tv_simple_temp_max_min));
        assertTrue(text(card(page, 4), R.id.tv_visibility_value).endsWith(" mi"));
        assertTrue(text(card(page, 6), R.id.tv_wind).endsWith(" mph"));
        assertTrue(text(card(page, 6), R.id.tv_pressure).endsWith("inHg"));
    }

    @Test
    public void theChosenDateOrderIsTheSameInTheDailyListAndOnANewWidget() {
        AppHost.saveCities("300001");
        AppSettings.INSTANCE.setLocationKey("300001");
        LocationBean london = WeatherStandIn.weatherRepository().fetchLocation("300001").blockingFirst();
        Activity caller = host.launch(Activity.class, new Intent());
        SettingActivity settings = open(caller);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        String[] orders = {"dd/MM", "MM/dd"};
        // orders[which] is the pattern expected for list index which. For example, index 1 must
        // give MM/dd, then index 0 must give dd/MM.
        for (int which : new int[]{1, 0}) {
            choose(settings, R.id.row_date_format, which);
            // Today is formatted in London's zone because key 300001 is the London location, as
            // the widget's city check below confirms.
            String today = DateTimeFormatter.ofPattern(orders[which]).format(LocalDate.now(ZoneId.of("Europe/London")));

            // A widget's update within a second of the last update is ignored.
            long chosen = System.currentTimeMillis();
            // Its result is not asserted; the loop only has to run the clock past one second since
            // the choice.
            AppHost.waitUntil(() -> System.currentTimeMillis() - chosen > 1000);
            // A new widget is created on each pass, so its first drawing must use the date format
            // chosen in that pass.
            int id = widgets.createWidget(WeatherDailyWidget.class, R.layout.widget_weather_daily);
            // The widget is drawn from a worker thread: the test waits for the whole drawing.
            assertTrue(AppHost.waitUntil(() -> text(widgets.getViewFor(id), R.id.tv_city).equals("London")
                    && (orders[which] + "   EE").equals(((TextClock) widgets.getViewFor(id).findViewById(R.id.widget_date)).getFormat24Hour().toString())));

            // The daily list is opened for the same location, and its first row's date must match
            // today's date in the chosen order, so both places follow the one setting.
            DailyForecastActivity.launcher.start(caller, london);
            DailyForecastActivity daily = host.launch(DailyForecastActivity.class, shadowOf(caller).getNextStartedActivity());
            RecyclerView days = daily.findViewById(R.id.recycler_view);
            assertTrue(AppHost.waitUntil(() -> days.findViewHolderForAdapterPosition(0) != null));
            assertEquals(today, text(days.findViewHolderForAdapterPosition(0).itemView, R.id.tv_simple_date));
        }
    }

    @Test
    public void theBriefSwitchStartsAndStopsItsWorkAndTheLocationAndFrequencyAreKept() throws Exception {
        // Two cities are saved, so the location dialog later lists exactly two rows, with
        // Manchester (300002) as the second.
        AppHost.saveCities("300001", "300002");
        SettingActivity settings = open(host.launch(Activity.class, new Intent()));
        View brief = settings.findViewById(R.id.row_daily_brief);
        String work = WeatherWorkScheduler.INSTANCE.getBriefUniqueName();
        // Two clicks must leave the brief's unique work ENQUEUED, and a third must leave it
        // CANCELLED. Only the first WorkInfo under that unique name is checked.
        brief.performClick();
        brief.performClick();
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get().get(0).getState());
        brief.performClick();
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get().get(0).getState());

        // Index 2 of the frequency list must store 120 as the update frequency.
        choose(settings, R.id.row_update_frequency, 2);
        assertEquals(120, AppSettings.INSTANCE.getUpdateFrequency());

        settings.findViewById(R.id.row_location).performClick();
        AppHost.idleFor(100);
        // The location dialog is a child fragment of the screen's first fragment, found by its
        // tag, so this lookup depends on that nesting.
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("LocationSelectDialogFragment");
        ViewGroup rows = dialog.requireView().findViewById(R.id.ly_locations);
        // The rows fill in asynchronously; waiting for exactly two also confirms one row per saved
        // city.
        assertTrue(AppHost.waitUntil(() -> rows.getChildCount() == 2));
        rows.getChildAt(1).performClick();
        // Clicking the second row must both change the row's shown value and store that city's key
        // as the current location.
        assertTrue(AppHost.waitUntil(() -> text(settings.findViewById(R.id.row_location), R.id.tv_setting_value).equals("Manchester")));
        assertEquals("300002", AppSettings.INSTANCE.getCurrentLocationKey());
    }
}
