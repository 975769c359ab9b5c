/*
 * Launches the app as a launcher would and saves a PNG of the home screen once its weather has
 * loaded. A polling loop advances the main looper, accepts any dialog through its OK button and
 * stops when the temperature view shows text. The decor view is then measured, laid out and drawn
 * at the display size set by @Config into a bitmap that is written to disk.
 */
package com.evbebex.weather.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.ui.home.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import java.time.Duration;

import io.reactivex.schedulers.Schedulers;
import weatherforecast.pro.weather.radar.R;

/**
 * The start command (README): the weather server stand-in on localhost, a saved city, the
 * launcher intent to MainActivity on the Robolectric host, the splash, the first launch's unit
 * dialog answered with its defaults, then the home page with the city's weather, saved as a
 * screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @ClassRule
    public static final TestRule SERVER = WeatherStandIn.server();

    @Test
    public void start() throws Exception {
        // The city is saved before launch, blocking until the io-thread call emits, so the home
        // page has a city to show.
        WeatherStandIn.locateRepository().addCity("300001").subscribeOn(Schedulers.io()).blockingFirst();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup() runs the activity through create, start, resume and becoming visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        View decor = activity.getWindow().getDecorView();
        // At most 300 rounds, each idling 100 ms of looper time and sleeping 50 ms of real time
        // for background work.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Any dialog fragment with an OK button is accepted with its defaults; one without
                // the button is left open.
                if (fragment instanceof DialogFragment) {
                    View ok = fragment.requireView().findViewById(R.id.btn_ok);
                    if (ok != null) ok.performClick();
                }
            }
            TextView temp = decor.findViewById(R.id.tv_temp);
            // Before round 61 the loop never stops, so the splash has time to pass even if a
            // temperature is already shown; if none ever appears, the screenshot is still taken
            // after the last round.
            if (i > 60 && temp != null && temp.isShown() && temp.getText().length() > 0) break;
            Thread.sleep(50);
        }

        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        // Exact measure specs force a full-screen layout before drawing, whatever the window did.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs lets the first run create
        // target/screenshots.
        File file = new File("target/screenshots/home.png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + file);
    }
}
