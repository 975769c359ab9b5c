/*
 * Starts the home screen from a launcher intent on Robolectric, against the local weather server.
 * It checks that the screen gets past the splash and shows a saved city's name and a whole-number
 * temperature. The class rule runs the server once for the class, and the AppHost rule prepares
 * WorkManager and the network before the test and closes the screens afterwards.
 */
package com.evbebex.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.SplashFragment;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weatherforecast.pro.weather.radar.R;

/** The launcher intent through App, its component and the manifest to the home page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void launcherIntentShowsTheWeatherOfASavedCity() {
        // The city is saved before launch, so the home screen has a saved city to load once the
        // splash is gone.
        AppHost.saveCities("300001");
        MainActivity activity = host.launch(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        View decor = activity.getWindow().getDecorView();
        // Waits on the main looper until no SplashFragment remains and the temperature view is
        // shown with text. waitUntil gives false after 200 steps, which fails the test.
        assertTrue(AppHost.waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SplashFragment) return false;
            }
            TextView temp = decor.findViewById(R.id.tv_temp);
            return temp != null && temp.isShown() && temp.getText().length() > 0;
        }));
        // The test expects the server to name key 300001 London.
        assertEquals("London", ((TextView) decor.findViewById(R.id.tv_location)).getText().toString());
        // Accepts only an optional minus and digits, such as "-3" or "21". A unit sign or a
        // decimal fails the match.
        assertTrue(((TextView) decor.findViewById(R.id.tv_temp)).getText().toString().matches("-?\\d+"));
    }
}
