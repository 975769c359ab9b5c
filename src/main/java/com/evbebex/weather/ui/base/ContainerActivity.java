/*
 * Activity that hosts a single fragment container. onCreate calls the onPreSetContent hook, then
 * inflates the container layout. Subclasses place BaseFragment instances into the container with
 * addFragment or replaceFragment, keyed by each fragment's tag. It also keeps its own view cache
 * in place of the parent's.
 */
package com.evbebex.weather.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.R;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public abstract class ContainerActivity extends BaseActivity {
    /**
     * Separate from BaseActivity's private map. Because both cache methods are overridden, lookups
     * on this class never use the parent's map.
     */
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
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

    /**
     * Ignores null, and adds nothing if a fragment with the same tag already exists. Repeated
     * calls, such as after the manager restores fragments on recreation, therefore don't stack
     * duplicates.
     */
    protected final void addFragment(@Nullable BaseFragment baseFragment) {
        if (baseFragment == null) {
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag(baseFragment.getFragmentTag()) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, baseFragment, baseFragment.getFragmentTag());
            // commitAllowingStateLoss does not throw after state is saved, but the change may then
            // be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs before setContentView, so subclasses can do work that must come before the layout
        // is inflated.
        onPreSetContent();
        setContentView(weatherforecast.pro.weather.radar.R.layout.activity_container);
    }

    public void onPreSetContent() {
    }

    protected final void replaceFragment(@Nullable BaseFragment baseFragment) {
        if (baseFragment == null) {
            return;
        }
        // Unlike addFragment, this always commits and swaps out whatever is in the container, even
        // a fragment with the same tag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, baseFragment, baseFragment.getFragmentTag());
        transaction.commitAllowingStateLoss();
    }
}
