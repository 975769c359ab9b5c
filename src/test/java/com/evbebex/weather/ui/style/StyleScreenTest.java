/*
 * Exercises the style screen's three ViewPager2 tabs (icon set, widget previews, notification
 * style) and checks each choice against what the rest of the app shows. A NotificationService is
 * started first and fed weather through the scheduler, so there is a foreground notification whose
 * layout can change. The home page is opened so that its daily card's icon drawable names reveal
 * the icon set in use. The helpers preview and dayIcon read lazily built views and return null or
 * an empty string until the views exist, which waitUntil keeps retrying.
 */
package com.evbebex.weather.ui.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.home.HomeScreenTest;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.work.WeatherWorkScheduler;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import weatherforecast.pro.weather.radar.R;

/** The style screen: icon, widget and notification tabs. */
@RunWith(RobolectricTestRunner.class)
public class StyleScreenTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    /** The row at item of the tab's preview list, once laid out. */
    private static View preview(StyleActivity activity, int tab, int item) {
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab, false);
        // A one-element array carries the found row out of the polling lambda.
        View[] row = new View[1];
        assertTrue(AppHost.waitUntil(() -> {
            // The pager's first child is its inner RecyclerView, whose holder at position tab
            // holds that tab's page and its list.
            RecyclerView.ViewHolder page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(tab);
            RecyclerView list = page == null ? null : page.itemView.findViewById(R.id.recycler_view);
            // The scroll is repeated on every poll, because on early tries the inner list may not
            // yet exist or be laid out.
            if (list != null) list.scrollToPosition(item);
            RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(item);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        }));
        return row[0];
    }

    /** The drawable name of the first day's icon on the home's daily card, once drawn. */
    private static String dayIcon(MainActivity home) {
        RecyclerView cards = HomeScreenTest.cards(home);
        // Position 3 is the daily card. An empty string comes back until every view on the way to
        // the first day's icon exists, so the caller's pattern match fails and is retried.
        if (cards != null) cards.scrollToPosition(3);
        RecyclerView.ViewHolder card = cards == null ? null : cards.findViewHolderForAdapterPosition(3);
        RecyclerView days = card == null ? null : card.itemView.findViewById(R.id.recycler_view);
        ImageView icon = days == null || days.getChildCount() == 0 ? null : days.getChildAt(0).findViewById(R.id.img_simple_icon);
        return icon == null || icon.getDrawable() == null ? ""
                : home.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theChosenStylesAreKeptAndShownAndTheWidgetPreviewsLoad() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        WeatherApiRepository repository = WeatherStandIn.weatherRepository();
        // The service is created and given a start command so it can hold a foreground
        // notification; it is destroyed at the end of the test.
        ServiceController<NotificationService> running = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        NotificationService service = running.get();
        // Weather for key 300001 is handed to the scheduler so the service shows a notification;
        // its layout id is kept to compare after the style change.
        WeatherWorkScheduler.INSTANCE.onWeatherLoaded(app, repository.fetchCurrentConditions("300001").blockingFirst(),
                repository.fetchHourlyForecasts("300001").blockingFirst(), repository.fetchDailyForecasts("300001").blockingFirst(),
                repository.fetchLocation("300001").blockingFirst());
        AppHost.idleFor(2000);
        int shown = shadowOf(service).getLastForegroundNotification().contentView.getLayoutId();
        AppHost.saveCities("300001");
        MainActivity home = HomeScreenTest.openHome(host);
        // The pattern admits no digits, so it only matches icon names without a numbered suffix.
        assertTrue(AppHost.waitUntil(() -> dayIcon(home).matches("ic_weather_[a-z_]+")));
        StyleActivity.Companion.start(home);
        StyleActivity activity = host.launch(StyleActivity.class, shadowOf(home).getNextStartedActivity());

        // The icon previews run ids 1, 2, 0; the home's daily card redraws in the set picked.
        preview(activity, 0, 0).performClick();
        assertTrue(AppHost.waitUntil(() -> dayIcon(home).matches("ic_weather_[a-z_]+_1")));
        preview(activity, 0, 1).performClick();
        // Preview item 1 must store icon type 2, and the home card must switch to names ending in
        // _2.
        assertEquals(2, AppSettings.INSTANCE.getIconType());
        assertTrue(AppHost.waitUntil(() -> dayIcon(home).matches("ic_weather_[a-z_]+_2")));
        // preview is called again to re-read the row, so the check sees the selection mark as
        // drawn after the click.
        assertEquals(View.VISIBLE, preview(activity, 0, 1).findViewById(R.id.img_selected).getVisibility());
        preview(activity, 0, 2).performClick();
        assertTrue(AppHost.waitUntil(() -> dayIcon(home).matches("ic_weather_[a-z_]+")));

        // preview scrolls widget item 7 into view; its image is set asynchronously, so the test
        // waits for a drawable.
        ImageView widget = preview(activity, 1, 7).findViewById(R.id.img_preview);
        assertTrue(AppHost.waitUntil(() -> widget.getDrawable() != null));

        // The notification takes no second redraw of a city within a second of the clock.
        Thread.sleep(1100);
        // Notification style 3 must be stored and must move the service's foreground notification
        // to a different layout.
        preview(activity, 2, 3).performClick();
        assertEquals(3, AppSettings.INSTANCE.getNotificationStyle());
        assertNotEquals(shown, shadowOf(service).getLastForegroundNotification().contentView.getLayoutId());

        // With notifications off, the loop below drains queued service starts, so the next one
        // read comes from this click. Picking a notification style must turn notifications back on
        // and start NotificationService.
        AppSettings.INSTANCE.setNotificationEnabled(false);
        while (shadowOf(app).getNextStartedService() != null) ;
        preview(activity, 2, 1).performClick();
        assertTrue(AppSettings.INSTANCE.isNotificationEnabled());
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A rotation is no exit: the visit's change still counts when the user leaves.
        host.controller(activity).recreate();
        // isThemeChanged is read on the class, not on the recreated instance, so it must still
        // report the visit's change.
        assertTrue(StyleActivity.isThemeChanged());
        running.destroy();
    }
}
