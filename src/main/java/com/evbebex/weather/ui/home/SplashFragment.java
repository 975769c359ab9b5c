/*
 * Ends the splash once after a fixed delay by calling the activity's onEndSplash. The ended flag
 * both blocks a second call and decides whether back presses are consumed.
 */
package com.evbebex.weather.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.ui.base.BaseFragment;

import weatherforecast.pro.weather.radar.R;

/**
 * The splash over the home screen: it shows for a moment, then tells its host, a
 * {@link SplashCallback}, that it is over. Back presses are swallowed while it shows.
 */
public final class SplashFragment extends BaseFragment {
    /**
     * Delay before the splash ends, in milliseconds.
     */
    private static final long SPLASH_MILLIS = 1500L;

    ViewModelProvider.Factory viewModelFactory;

    /**
     * Set only once the callback has run.
     */
    private boolean ended;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delayed call can fire after the fragment has left, which is why endSplash checks
        // isAdded.
        RunnableExtensionsKt.delayRun(this::endSplash, SPLASH_MILLIS, null);
    }

    private void endSplash() {
        FragmentActivity activity = getActivity();
        // If the activity is not a SplashCallback, the splash never ends, and back presses stay
        // swallowed.
        if (ended || !isAdded() || !(activity instanceof SplashCallback)) {
            return;
        }
        ended = true;
        ((SplashCallback) activity).onEndSplash();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true, meaning consumed, until the splash has ended; after that the host handles
        // back.
        return !ended;
    }
}
