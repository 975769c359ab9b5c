/*
 * Drives the location manager screen: choosing the default city, dragging and deleting rows in
 * edit mode, and adding cities through the city search. The names helper reads the list as one
 * string such as London|Paris*|Tokyo, where * marks the row whose selected mark is shown. The
 * question helper finds the confirming dialog as a DialogFragment held in a child fragment
 * manager. Adding reuses SearchCityTest.pick and hands the search result back by hand. The manager
 * may then ask whether to make the new city the default.
 */
package com.evbebex.weather.ui.locationmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.base.LocationSetDialogFragment;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.city.SearchCityTest;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import weatherforecast.pro.weather.radar.R;

/** The location manager: the default city, deleting, reordering and adding cities. */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    /** Opens the screen and waits for it to list the cities. */
    private LocationManagerActivity open(String cities) {
        LocationManagerActivity manager = host.launch(LocationManagerActivity.class, new Intent());
        // Waits until the list reads exactly as given, which also shows the screen has loaded its
        // cities.
        assertTrue(AppHost.waitUntil(() -> cities.equals(names(manager))));
        return manager;
    }

    /** The cities as listed, the default one starred. */
    private static String names(LocationManagerActivity manager) {
        RecyclerView rows = manager.findViewById(R.id.recycler_view);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Rows are read in child order and joined by |, with * after a row whose selected
            // image is shown.
            names.append(i > 0 ? "|" : "").append(((TextView) row.findViewById(R.id.tv_city_name)).getText())
                    .append(row.findViewById(R.id.img_selected).isShown() ? "*" : "");
        }
        return names.toString();
    }

    private static DialogFragment question(LocationManagerActivity manager) {
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            // The question is hosted in a child fragment manager of one of the screen's fragments,
            // so both levels are searched. The first dialog found is returned.
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof DialogFragment) return (DialogFragment) child;
            }
        }
        return null;
    }

    private static View dialog(LocationManagerActivity manager) {
        DialogFragment question = question(manager);
        return question == null ? null : question.requireView();
    }

    /** Long-presses the first row and drags it below the second. */
    private static void dragFirstRowDown(RecyclerView rows) {
        // Touches the horizontal middle of the list at the vertical middle of the first row.
        float x = rows.getWidth() / 2f, y = rows.getChildAt(0).getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for a second makes it a long press, which starts the drag.
        AppHost.idleFor(1000);
        for (int i = 1; i <= 10; i++) {
            // Nine moves and then an up, each 0.32 of y further down. They end at y times 4.2,
            // that is 2.1 row heights from the top, below the second row.
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y * (1 + i * 0.32f), 0));
            AppHost.idleFor(50);
        }
    }

    @Test
    public void defaultCityDeleteAndReorderSurviveARestartOfTheScreen() {
        AppHost.saveCities("300001", "300005", "300070");
        LocationManagerActivity manager = open("London|Paris|Tokyo");
        RecyclerView rows = manager.findViewById(R.id.recycler_view);
        // Clicking Paris asks whether to make it the default. OK then makes 300005 current and
        // stars Paris.
        rows.getChildAt(1).performClick();
        AppHost.idleFor(100);
        dialog(manager).findViewById(R.id.btn_ok).performClick();
        AppHost.idleFor(100);
        assertEquals("300005", AppSettings.INSTANCE.getCurrentLocationKey());
        assertEquals("London|Paris*|Tokyo", names(manager));

        View edit = manager.findViewById(R.id.btn_edit);
        edit.performClick();
        // Dragging London below Paris gives Paris, London, Tokyo. Edit mode is then toggled off
        // and back on before the delete.
        dragFirstRowDown(rows);
        edit.performClick();
        edit.performClick();
        AppHost.idleFor(100);
        // After the drag, row 2 is Tokyo, so deleting it leaves Paris*|London.
        rows.getChildAt(2).findViewById(R.id.btn_delete).performClick();
        edit.performClick();
        assertTrue(AppHost.waitUntil(() -> "Paris*|London".equals(names(manager))));
        // Opening the screen again must show the same order and default, which shows both were
        // saved.
        open("Paris*|London");
    }

    private void add(LocationManagerActivity manager, String name) {
        manager.findViewById(R.id.btn_add_city).performClick();
        IntentForResult request = shadowOf(manager).getNextStartedActivityForResult();
        SearchCityActivity search = host.launch(SearchCityActivity.class, request.intent);
        SearchCityTest.pick(search, name);
        // The search's result code and intent are delivered to the manager as the answer to its
        // request.
        shadowOf(manager).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppHost.idleFor(500);
    }

    @Test
    public void anAddedCityIsOfferedAsDefaultUntilTheUserSaysNotToAsk() {
        AppHost.saveCities("300001");
        LocationManagerActivity manager = open("London");
        add(manager, "Paris");
        ((CheckBox) dialog(manager).findViewById(R.id.check_box)).setChecked(true);
        dialog(manager).findViewById(R.id.btn_ok).performClick();
        AppHost.idleFor(100);
        assertEquals("London|Paris*", names(manager));

        add(manager, "Tokyo");
        // With the question off, the newly added city becomes the default without any dialog.
        assertNull(dialog(manager));
        assertEquals("London|Paris|Tokyo*", names(manager));
    }

    @Test
    public void backOnTheDefaultCityQuestionEndsItOnce() {
        AppHost.saveCities("300001");
        LocationManagerActivity manager = open("London");
        add(manager, "Paris");
        LocationSetDialogFragment question = (LocationSetDialogFragment) question(manager);
        // Wraps the dialog's own dismissed listener, so the test can count its calls and still run
        // its effect.
        Function0<Unit> dismissed = question.getDismissedListener();
        int[] runs = {0};
        question.setDismissedListener(() -> {
            runs[0]++;
            return dismissed.invoke();
        });
        // Back on the dialog must run the listener exactly once, remove the question and leave
        // London as the default.
        question.requireDialog().onBackPressed();
        AppHost.idleFor(100);
        assertEquals(1, runs[0]);
        assertNull(question(manager));
        assertEquals("London|Paris", names(manager));
    }
}
