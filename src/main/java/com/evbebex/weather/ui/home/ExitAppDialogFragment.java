/*
 * Shows the exit dialog with an ad and two buttons. The ad view gets a predicate and a fetch when
 * the view is created, and is released before the view is destroyed.
 */
package com.evbebex.weather.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evbebex.ad.manager.NativeAdManager;
import com.evbebex.ad.view.NativeView;
import com.evbebex.weather.ui.base.BaseDialogFragment;

import weatherforecast.pro.weather.radar.R;

/**
 * Asked on the way out: shows the native ad of the app-finish slot; "exit" closes the home
 * screen, "cancel" stays.
 */
public final class ExitAppDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_exit_app, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NativeView adView = (NativeView) findCachedViewById(R.id.ad_view);
        String slot = getString(R.string.slot_app_finish);
        // Only an ad the slot has already loaded is shown.
        adView.setPredicate(() -> {
            // A slot without a manager counts as having no ad, so the predicate returns false
            // instead of failing.
            NativeAdManager manager = NativeAdManager.getManager(slot);
            return manager != null && manager.hasLoadedAd();
        });
        adView.fetchAd();
        findCachedViewById(R.id.btn_exit).setOnClickListener(v -> {
            // Dismissing with state loss allowed does not throw if the click comes after the state
            // is saved. The activity is finished only while the fragment is still attached.
            dismissAllowingStateLoss();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        findCachedViewById(R.id.btn_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void onDestroyView() {
        ((NativeView) findCachedViewById(R.id.ad_view)).destory();
        // Runs after the ad view above is released.
        super.onDestroyView();
    }
}
