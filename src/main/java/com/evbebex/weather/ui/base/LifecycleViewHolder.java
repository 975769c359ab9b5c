package com.evbebex.weather.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder told by its {@link LifecycleAdapter} when it shows, hides and goes away.
 */
public abstract class LifecycleViewHolder extends RecyclerView.ViewHolder {

    public LifecycleViewHolder(View view) {
        super(view);
    }

    /** The holder's view is attached to the window. */
    public void onResume() {
    }

    /** The holder's view is detached from the window. */
    public void onPause() {
    }

    /** The holder is recycled, or its list is gone. */
    public void onDestroy() {
    }
}
