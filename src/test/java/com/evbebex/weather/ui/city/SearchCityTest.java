/*
 * Drives the city search screen under Robolectric. The class-wide server rule and the per-test
 * AppHost rule host each activity. The static pick helper types a name, waits for results and
 * clicks the first row, and other screen tests reuse it to finish a search they started. One test
 * follows a search that the home screen started for a result back into that screen, where the
 * picked city becomes the page shown. The other test checks the states for text that matches
 * nothing and for blank text.
 */
package com.evbebex.weather.ui.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.ui.home.HomeScreenTest;
import com.evbebex.weather.ui.home.MainActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import weatherforecast.pro.weather.radar.R;

/** City search: what it lists for the text typed, and the city picked from the home screen without one. */
@RunWith(RobolectricTestRunner.class)
public class SearchCityTest {
    /**
     * A static class rule, so both tests share one server instead of starting one per test.
     */
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    /** Types the name and picks the first city found; the search then finishes. */
    public static void pick(SearchCityActivity search, String name) {
        RecyclerView list = search.findViewById(R.id.recycler_view);
        ((EditText) search.findViewById(R.id.et_search)).setText(name);
        // The list fills asynchronously after the text changes, so the click has to wait for a
        // first child. If waitUntil gives up, the pick fails here.
        assertTrue(AppHost.waitUntil(() -> list.getChildCount() > 0));
        list.getChildAt(0).performClick();
        // Clicking a result finishes the screen, so callers read its result code and intent only
        // after this wait.
        assertTrue(AppHost.waitUntil(search::isFinishing));
    }

    @Test
    public void withoutACityTheCityPickedInTheSearchBecomesTheHomePage() {
        MainActivity home = HomeScreenTest.openHome(host);
        assertTrue(AppHost.waitUntil(() -> home.findViewById(R.id.btn_search).isShown()));
        home.findViewById(R.id.btn_search).performClick();
        IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The home screen starts the search for a result with request code 11. The same intent is
        // handed back later in receiveResult.
        assertEquals(11, request.requestCode);

        SearchCityActivity search = host.launch(SearchCityActivity.class, request.intent);
        pick(search, "Paris");
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The picked city comes back as its location key in the "data" extra, here 300005 for
        // Paris.
        assertEquals("300005", shadowOf(search).getResultIntent().getStringExtra("data"));

        // The result is not delivered to the home screen automatically here, so it is passed back
        // by hand with the search's result intent.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertTrue(AppHost.waitUntil(() -> HomeScreenTest.text(home, R.id.tv_temp).length() > 0));
        assertEquals("Paris", HomeScreenTest.text(home, R.id.tv_location));
    }

    @Test
    public void unmatchedOrBlankTextListsNoCity() {
        SearchCityActivity search = host.launch(SearchCityActivity.class, new Intent());
        RecyclerView list = search.findViewById(R.id.recycler_view);
        EditText text = search.findViewById(R.id.et_search);
        TextView empty = search.findViewById(R.id.tv_empty);
        text.setText("Zzyzx");
        assertTrue(AppHost.waitUntil(empty::isShown));
        assertEquals("No city found", empty.getText().toString());
        assertEquals(0, list.getChildCount());

        text.setText("Lon");
        assertTrue(AppHost.waitUntil(() -> list.getChildCount() > 0));
        // A single space must empty the list without showing the no-city message, unlike text that
        // matches nothing.
        text.setText(" ");
        // With no child to wait for, the test idles a fixed 100 ms before checking that nothing
        // appeared.
        AppHost.idleFor(100);
        assertEquals(0, list.getChildCount());
        assertFalse(empty.isShown());
    }
}
