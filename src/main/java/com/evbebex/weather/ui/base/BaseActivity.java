/*
 * Base for the app's injected activities: it caches view lookups by id and sends back presses to
 * visible fragments before the default handling. The Up button in the action bar is routed through
 * the same back path.
 */
package com.evbebex.weather.ui.base;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evbebex.ad.R;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.HashMap;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public abstract class BaseActivity extends DaggerAppCompatActivity {
    /**
     * Map from view id to the view found for it, created on first lookup.
     */
    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Checks the cache first and calls findViewById only on a miss. A null result is also stored,
     * but get returns null for it, so a missing view is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Asks fragments in the manager's order. The first visible fragment that implements
        // BackPressHandler and returns true consumes the press; if none does, the default back
        // handling runs.
        Iterator<Fragment> it = getSupportFragmentManager().getFragments().iterator();
        while (it.hasNext()) {
            Fragment fragment = it.next();
            if (fragment.isVisible() && fragment instanceof BackPressHandler
                    && ((BackPressHandler) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem menuItem) {
        // Both the platform home id and the app's own home id act as back; a throwable here falls
        // through to the default handling.
        try {
            if (menuItem.getItemId() == android.R.id.home || menuItem.getItemId() == R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Throwable ignored) {
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
