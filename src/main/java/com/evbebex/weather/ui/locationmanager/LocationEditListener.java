/*
 * Callbacks for a list that can be swiped, reordered and switched into edit mode.
 */
package com.evbebex.weather.ui.locationmanager;

public interface LocationEditListener {
    void onItemSwiped(int position);

    void onItemMove(int fromPosition, int toPosition);

    void setEditMode(boolean editMode);

    boolean isEditMode();
}
