package com.evbebex.weather.ui.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import dagger.android.support.DaggerFragment;

/**
 * Base of the app's injected fragments: its tag in a container, its host, the back press and
 * the look-up of its views.
 */
public abstract class BaseFragment extends DaggerFragment implements BackPressHandler {

    /** The tag the fragment is added under in a container activity. */
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    /** The host activity, or null when the fragment is not attached to an AppCompatActivity. */
    public AppCompatActivity getAppCompatActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    /** Closes the screen that hosts the fragment. */
    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** The fragment consumes no back press unless it says so. */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    public View _$_findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public void _$_clearFindViewByIdCache() {
    }

    public View findCachedViewById(int id) {
        return _$_findCachedViewById(id);
    }

    public void clearViewCache() {
        _$_clearFindViewByIdCache();
    }
}
