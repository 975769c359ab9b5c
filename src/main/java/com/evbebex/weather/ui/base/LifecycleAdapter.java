/*
 * Keeps a list of the holders it has created and not yet seen recycled, so it can call onDestroy
 * on each when the RecyclerView lets go of the adapter; attaching and detaching a holder's view
 * become onResume and onPause.
 */
package com.evbebex.weather.ui.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter that passes the showing, hiding and end of each holder on to it, and ends every
 * holder it made when the list lets go of it.
 */
public abstract class LifecycleAdapter<VH extends LifecycleViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<VH> holders = new ArrayList<>();

    protected abstract VH onCreateHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = onCreateHolder(parent, viewType);
        holders.add(holder);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        holder.onResume();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onPause();
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
        // Removed from the list before onDestroy, so the loop in onDetachedFromRecyclerView does
        // not end this holder again.
        holders.remove(holder);
        holder.onDestroy();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (VH holder : holders) {
            holder.onDestroy();
        }
        // Cleared so a later attach to a list starts with no already-ended holders.
        holders.clear();
    }
}
