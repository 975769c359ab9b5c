package com.evbebex.weather.ui.home;

import androidx.fragment.app.FragmentManager;

import com.evbebex.weather.ui.base.BaseDialogFragment;

public final class FiveRateTipDialogFragment extends BaseDialogFragment {

    public static void show(FragmentManager manager) {
        show(manager, false);
    }

    public static void show(FragmentManager manager, boolean fromBackPress) {
    }
}
