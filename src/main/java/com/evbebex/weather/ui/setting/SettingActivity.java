/*
 * Shows the settings screen by placing a SettingFragment in the container. The companion's start
 * launches the activity without extras.
 */
package com.evbebex.weather.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The settings screen: hosts SettingFragment.
 */
public final class SettingActivity extends ContainerActivity {
    public static final Companion companion = new Companion();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on the first creation; after recreation the fragment manager restores the fragment,
        // and adding another would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(FragmentArgs.instance.newFragment(SettingFragment.class));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(@NotNull Context context) {
            context.startActivity(new Intent(context, SettingActivity.class));
        }
    }
}
