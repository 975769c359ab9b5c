/*
 * Turns ItemTouchHelper gestures on the location list into calls on a LocationEditListener. Every
 * gesture depends on the listener's isEditMode: outside edit mode no movement flags are reported,
 * and both drag and swipe are off. Each drag step is reported as onItemMove, and a swipe in either
 * horizontal direction as onItemSwiped.
 */
package com.evbebex.weather.ui.locationmanager;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Lets the rows of the location list be dragged up and down (after a long press) and swiped away,
 * only while the adapter is in edit mode.
 */
public final class DragCallback extends ItemTouchHelper.Callback {
    private final LocationEditListener listener;

    public DragCallback(@NotNull LocationEditListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        if (!listener.isEditMode()) {
            // Zero flags mean the row can be neither dragged nor swiped.
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return listener.isEditMode();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return listener.isEditMode();
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move has happened, so the drag continues from
        // the target position.
        return true;
    }

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }
}
