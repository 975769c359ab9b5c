/*
 * Hosts SearchCityFragment, which onCreate installs with no arguments through replaceFragment. The
 * static launcher is the way in: start opens the screen from a context, while the two
 * startForResult methods open it so that the result comes back to the calling fragment or activity
 * under the given request code. The find-view cache methods memoise view lookups by id.
 */
package com.evbebex.weather.ui.city;

import android.content.Intent;
import android.view.View;

import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;

import java.util.HashMap;

public final class SearchCityActivity extends ContainerActivity {
    private java.util.HashMap _$_findViewCache;
    public static final SearchCityActivity.SearchCityActivityLauncher launcher = new SearchCityActivity.SearchCityActivityLauncher();
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, including re-creation from saved state, so replaceFragment
        // is called again after any restore.
        replaceFragment(FragmentArgs.instance.newFragment(SearchCityFragment.class));
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
    }
    
    public static final class SearchCityActivityLauncher {
        
        public final void start(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            context.startActivity(new Intent(context, SearchCityActivity.class));
        }
        
        public final void startForResultFromFragment(@org.jetbrains.annotations.NotNull()
        androidx.fragment.app.Fragment fragment, int requestCode) {
            // launch failures are ignored
            try {
                // If the fragment is detached, getActivity returns null and building the intent
                // throws inside the try, so nothing launches. An OutOfMemoryError is swallowed
                // too, after a garbage-collection request.
                fragment.startActivityForResult(new Intent(fragment.getActivity(), SearchCityActivity.class), requestCode);
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
                System.gc();
            }
        }
        
        public final void startForResultFromActivity(@org.jetbrains.annotations.NotNull()
        androidx.fragment.app.FragmentActivity activity, int requestCode) {
            // launch failures are ignored
            try {
                activity.startActivityForResult(new Intent(activity, SearchCityActivity.class), requestCode);
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
                System.gc();
            }
        }
        
        private SearchCityActivityLauncher() {
            super();
        }
    }
    
    @java.lang.Override()
    public android.view.View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            // The map is created on the first lookup, and _$_clearFindViewByIdCache empties it
            // without discarding it.
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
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
