package com.evbebex.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.SplashFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import io.reactivex.schedulers.Schedulers;
import weatherforecast.pro.weather.radar.R;

/** The launcher intent through App, its component and the manifest to the home page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Test
    public void launcherIntentShowsTheWeatherOfASavedCity() throws Exception {
        WeatherStandIn.locateRepository().addCity("300001").subscribeOn(Schedulers.io()).blockingFirst();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();

        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView temp = decor.findViewById(R.id.tv_temp);
            if (i > 20 && temp != null && temp.isShown() && temp.getText().length() > 0) break;
            Thread.sleep(50);
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof SplashFragment);
        }
        assertEquals("London", ((TextView) decor.findViewById(R.id.tv_location)).getText().toString());
        TextView temp = decor.findViewById(R.id.tv_temp);
        assertTrue(temp.getText().toString().matches("-?\\d+"));
        controller.pause().stop().destroy();
    }
}
