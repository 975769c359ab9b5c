/*
 * Hosts the style settings screen. On creation it logs an analytics event and fills its container
 * with a StyleMainFragment. On a real exit it asks AdController to show an ad if the theme was
 * changed during the visit. A static theme-changed flag is shared through static and companion
 * setters and getters; onCreate clears it on a fresh launch and onDestroy reads it. The companion
 * also starts the activity from any Context.
 */
package com.evbebex.weather.ui.style;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.evbebex.weather.ads.AdController;
import com.evbebex.weather.support.AnalyticsTracker;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import weatherforecast.pro.weather.radar.R;

public final class StyleActivity extends ContainerActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Maps view ids to views found in this activity. It is created on first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns the cached view for the id and calls findViewById only on a cache miss. A null
     * lookup is stored too, but get then returns null again, so an id absent from the layout is
     * searched on every call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }


    @Override // android.app.Activity
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Logs the event with null extras each time onCreate runs, including recreations after a
        // configuration change.
        AnalyticsTracker.instance.logEventValue("\u6253\u5f00\u4e3b\u9898\u754c\u9762", null, null);
        // The flag is reset before the fragment is added on a new visit, not on a recreation, so
        // only changes made during this visit count.
        if (bundle == null) {
            themeChanged = false;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The call is replace rather than add. A recreation swaps a fresh StyleMainFragment in for
        // the one the fragment manager restored, instead of stacking a second one on top.
        transaction.replace(R.id.container, FragmentArgs.instance.newFragment(StyleMainFragment.class));
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is not cleared here. It stays true until the next visit or setter call; a
        // configuration change is no exit.
        if (themeChanged && !isChangingConfigurations()) {
            AdController.INSTANCE.show(null, true);
        }
    }

    public static final void setThemeChanged(boolean changed) {
        themeChanged = changed;
    }

    public final static boolean isThemeChanged() {
        return themeChanged;
    }


    /**
     * Being static, the value survives the activity being recreated, and any code can set it
     * through the static or companion setter.
     */
    private static boolean themeChanged = false;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Any exception from startActivity is caught and dropped, so a launch that fails gives the
         * caller no signal.
         */
        public final void start(@NotNull Context context) {
            try {
                context.startActivity(new Intent(context, StyleActivity.class));
            } catch (Exception ignored) {
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setThemeChanged(boolean changed) {
            StyleActivity.setThemeChanged(changed);
        }

        public final boolean isThemeChanged() {
            return StyleActivity.isThemeChanged();
        }
    }
}
