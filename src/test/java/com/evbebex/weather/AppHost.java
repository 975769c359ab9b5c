package com.evbebex.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;

import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.vip.Vip;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

/**
 * The app on the Robolectric host for one test: screens started the way the platform starts
 * them, the main looper run with time passing while the stand-in server answers, and what the
 * process keeps between tests (screens, WorkManager, VIP) let go of afterwards.
 */
public final class AppHost extends ExternalResource {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /** Starts the screen with the intent and brings it to the front. */
    public <A extends Activity> A launch(Class<A> activityClass, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(activityClass,
                intent.setClass(RuntimeEnvironment.getApplication(), activityClass)).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper, 100 ms of its time per step, until the condition holds (at most 20 s). */
    public static boolean waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper for the given time of its clock. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Saves the cities, in order, as the user's cities. */
    public static void saveCities(String... keys) {
        for (String key : keys) {
            WeatherStandIn.locateRepository().addCity(key).subscribeOn(Schedulers.io()).blockingFirst();
        }
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Lets what the screens posted on their way out (ApiCache's cities cleared) land.
        shadowOf(Looper.getMainLooper()).idle();
        Vip.INSTANCE.setVip(false);
        WorkManagerImpl.setDelegate(null);
    }
}
