/*
 * Shows the daily forecast for one location. The launcher stores a LocationBean under the literal
 * key "data", and onCreate reads it back from that key to build DailyForecastFragment through
 * replaceFragment. When the activity is destroyed, it reports a closed screen to
 * AdController.INSTANCE. The find-view cache methods memoise view lookups by id.
 */
package com.evbebex.weather.ui.daily;

import android.content.Intent;
import android.view.View;

import com.evbebex.weather.ads.AdController;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;

import java.util.HashMap;

public final class DailyForecastActivity extends ContainerActivity {
    private java.util.HashMap _$_findViewCache;
    public static final DailyForecastActivity.DailyForecastActivityLauncher launcher = new DailyForecastActivity.DailyForecastActivityLauncher();
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one the launcher writes. A missing extra yields null here, and
        // that null is passed on as it is.
        replaceFragment(FragmentArgs.instance.newFragmentWithParcelable(DailyForecastFragment.class,
                getIntent().getParcelableExtra("data")));
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy on every destruction, including re-creation after a
        // configuration change.
        AdController.INSTANCE.onScreenClosed(null, false);
    }
    
    public static final class DailyForecastActivityLauncher {
        
        public final void start(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        com.evbebex.weatherapi.locations.LocationBean location) {
            // launch failures are ignored
            try {
                Intent intent = new Intent(context, DailyForecastActivity.class);
                intent.putExtra("data", location);
                context.startActivity(intent);
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError during the launch is also swallowed, after a
                // garbage-collection request.
                System.gc();
            }
        }
        
        private DailyForecastActivityLauncher() {
            super();
        }
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        // A null result is stored but still counts as a miss, so ids with no view are looked up
        // each time.
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
