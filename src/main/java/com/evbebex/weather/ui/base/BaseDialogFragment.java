package com.evbebex.weather.ui.base;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs that need no injection, with the look-up of their views.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public View findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public void clearFindViewByIdCache() {
    }

    public void clearViewCache() {
    }
}
