// Stand-in for the maker's copy of the FlexibleAdapter library, which no registry serves: the view
// holder of a FlexibleAdapter row, with the hooks for its scroll animation and its raised elevation.
package com.evbebex.flexiableadapter.viewholders;

import android.animation.Animator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.flexiableadapter.flexibleadapter.FlexibleAdapter;

import java.util.List;

public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder {
    public FlexibleViewHolder(View view, FlexibleAdapter<?> adapter) {
        super(view);
    }

    /** Adds the animators the row runs when it scrolls into view. */
    public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
    }

    /** The elevation of the row while it is activated. */
    public float getActivationElevation() {
        return 0f;
    }
}
