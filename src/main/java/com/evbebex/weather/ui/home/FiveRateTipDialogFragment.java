/*
 * Sets up the rate dialog. The back-press flag travels as a fragment argument, so it survives
 * recreation. Button handlers write the rate state to AppSettings before dismissing. The store
 * opener tries the store app first and falls back to the web page.
 */
package com.evbebex.weather.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.BaseDialogFragment;

import weatherforecast.pro.weather.radar.R;

/**
 * The rate prompt. Showing it stamps the prompt time; rating marks the app rated (four or five
 * stars go on to the store page), and either answer ends the prompts. Opened by a back press,
 * its second button leaves the app.
 */
public final class FiveRateTipDialogFragment extends BaseDialogFragment {

    public static void show(FragmentManager manager) {
        show(manager, false);
    }

    /**
     * The flag is stored with FragmentArgs and read back in onViewCreated, not kept in a field.
     */
    public static void show(FragmentManager manager, boolean fromBackPress) {
        FragmentArgs.instance.newFragmentWithBoolean(FiveRateTipDialogFragment.class, fromBackPress)
                .show(manager, FiveRateTipDialogFragment.class.getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stamps only on first creation; a restore after recreation keeps the original prompt
        // time.
        if (savedInstanceState == null) {
            AppSettings.RateState.INSTANCE.setLastPromptTime(System.currentTimeMillis());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_rate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean fromBackPress = FragmentArgs.instance.getBooleanArg(this);
        Button laterButton = (Button) findCachedViewById(R.id.btn_later);
        // From a back press the second button reads as exit and also finishes the activity;
        // otherwise it only dismisses.
        laterButton.setText(fromBackPress ? R.string.rate_exit : R.string.rate_later);
        laterButton.setOnClickListener(v -> {
            AppSettings.RateState.INSTANCE.setRateDismissed(true);
            dismissAllowingStateLoss();
            FragmentActivity activity = getActivity();
            if (fromBackPress && activity != null) {
                activity.finish();
            }
        });
        findCachedViewById(R.id.btn_rate).setOnClickListener(v -> {
            float rating = ((RatingBar) findCachedViewById(R.id.rating_bar)).getRating();
            AppSettings.RateState.INSTANCE.setRated(true);
            AppSettings.RateState.INSTANCE.setRateDismissed(true);
            // Four stars or more go to the store. For example, 4.0 or 4.5 open the store, while
            // 3.5 only shows thanks. Both cases are marked rated and dismissed beforehand.
            if (rating >= 4f) {
                openStore(v.getContext());
            } else {
                Toast.makeText(v.getContext(), R.string.rate_thanks, Toast.LENGTH_SHORT).show();
            }
            // The store is started from the button's context before dismissing, so the launch does
            // not depend on the dialog still being attached.
            dismissAllowingStateLoss();
        });
    }

    /** The app's page in the store app, or on the web without one. */
    private static void openStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // The store scheme needs the store app. If nothing handles it, the web page is tried.
            // If that fails too, the tap only dismisses.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException ignored) {
                // nowhere to rate the app
            }
        }
    }
}
