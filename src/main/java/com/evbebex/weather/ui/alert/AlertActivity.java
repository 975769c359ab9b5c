/*
 * Hosts an AlertFragment that shows one weather alert for one location. Companion.start puts the
 * alert under "data" and the location under LOCATION_EXTRA into an Intent. onCreate copies both
 * extras, under the same keys, into the fragment's argument Bundle, and AlertFragment.onCreate
 * reads them back from there. Closing the screen reports to AdController. _$_findCachedViewById
 * keeps a lazily created map from id to view, so repeated lookups skip findViewById.
 */
package com.evbebex.weather.ui.alert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evbebex.weather.ads.AdController;
import com.evbebex.weather.support.FragmentArgs;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlertActivity extends com.evbebex.weather.ui.base.ContainerActivity {
    @NotNull
    public static final java.lang.String LOCATION_EXTRA = "location";
    /**
     * The constructor is private, so this field holds the only Companion, and start is reached
     * through it.
     */
    public static final com.evbebex.weather.ui.alert.AlertActivity.Companion companion = new Companion();
    private java.util.HashMap _$_findViewCache;
    
    @java.lang.Override
    protected void onCreate(@Nullable
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = new Bundle();
        // These keys must match the ones AlertFragment.onCreate reads. A missing extra is stored
        // as null, and the fragment then throws NullPointerException.
        args.putParcelable("data", getIntent().getParcelableExtra("data"));
        args.putParcelable(LOCATION_EXTRA, getIntent().getParcelableExtra(LOCATION_EXTRA));
        replaceFragment(FragmentArgs.instance.newFragmentWithBundle(AlertFragment.class, args));
    }
    
    @java.lang.Override
    protected void onDestroy() {
        super.onDestroy();
        AdController.INSTANCE.onScreenClosed(null, false);
    }
    
    public AlertActivity() {
        super();
    }
    
    @java.lang.Override
    public android.view.View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        // A null result from findViewById is cached as null, so an id that is not in the layout is
        // searched for again on every call.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    @java.lang.Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    public static final class Companion {
        
        public final void start(@NotNull
        android.content.Context context, @NotNull
        com.evbebex.weatherapi.locations.LocationBean locationModel, @NotNull
        com.evbebex.weatherapi.alerts.AlertBean alertModel) {
            Intent intent = new Intent(context, AlertActivity.class);
            intent.putExtra("data", alertModel);
            intent.putExtra(LOCATION_EXTRA, locationModel);
            context.startActivity(intent);
        }
        
        private Companion() {
            super();
        }
    }
}
