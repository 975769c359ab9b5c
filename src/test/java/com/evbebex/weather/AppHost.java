package com.evbebex.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;

import com.evbebex.weather.repository.WeatherStandIn;
import com.evbebex.weather.vip.Vip;
import com.evbebex.weather.work.WeatherWorkScheduler;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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

    /** The controller that started the screen, to take it through more of its life. */
    @SuppressWarnings("unchecked")
    public <A extends Activity> ActivityController<A> controller(A activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) return (ActivityController<A>) controller;
        }
        throw new AssertionError("not started here: " + activity);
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

    /**
     * As on a device: the app's process is named for its package, so WorkManager runs work in it,
     * and the network is online (validated), so work that needs a connection runs. Whatever a
     * test before this one left behind, the app's WorkManager is its own, started as App.onCreate
     * starts it, and no remote update has been made yet in this process.
     */
    @Override
    protected void before() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        resetWorkManager();
        WorkManager.initialize(app, new Configuration.Builder().setMaxSchedulerLimit(99).build());
        setStatic(WeatherWorkScheduler.class, "lastUpdateTime", 0L);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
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
        // Work still running would go on writing into the next test's app.
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        waitUntil(() -> {
            try {
                return workManager.getWorkInfos(WorkQuery.Builder.fromStates(
                        Collections.singletonList(WorkInfo.State.RUNNING)).build()).get().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        workManager.cancelAllWork();
        resetWorkManager();
    }

    private static void resetWorkManager() {
        WorkManagerImpl.setDelegate(null);
        setStatic(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
