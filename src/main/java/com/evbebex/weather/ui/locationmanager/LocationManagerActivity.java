/*
 * Hosts LocalManagerFragment as a screen of its own. onCreate places a new instance from
 * FragmentArgs.newFragment into R.id.container, and onDestroy reports the closed screen to
 * AdController. Companion.start opens the activity from any Context.
 */
package com.evbebex.weather.ui.locationmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evbebex.weather.ads.AdController;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import weatherforecast.pro.weather.radar.R;

public final class LocationManagerActivity extends ContainerActivity {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches views by id, looked up in the activity's own layout. A null result is stored, but the
     * id is looked up again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) supportFragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull((Object) transaction, "beginTransaction()");
        FragmentArgs fragmentArgs = FragmentArgs.instance;
        // replace removes whatever fragment the container holds before adding the new one, and
        // commit schedules the transaction rather than running it at once.
        transaction.replace(R.id.container, fragmentArgs.newFragment(LocalManagerFragment.class));
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdController.INSTANCE.onScreenClosed(null, false);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor that ignores its marker argument and defers to the private one; the
         * static field creates the instance with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the activity with an explicit intent; a null context makes
         * checkParameterIsNotNull throw.
         */
        public final void start(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, LocationManagerActivity.class));
        }
    }
}
