package com.evbebex.weather.ui.base;

import android.view.View;

import dagger.android.support.DaggerDialogFragment;

/**
 * Base of the app's injected dialogs, with the look-up of their views.
 */
public abstract class BaseDaggerDialogFragment extends DaggerDialogFragment {

    public View findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public void clearFindViewByIdCache() {
    }
}
