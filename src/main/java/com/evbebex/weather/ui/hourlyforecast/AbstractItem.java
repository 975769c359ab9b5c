/*
 * Base for FlexibleAdapter rows compared only by a string identifier. Two items with equal
 * identifiers count as the same row whatever their type or content, and hashCode agrees with that.
 */
package com.evbebex.weather.ui.hourlyforecast;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.flexiableadapter.flexibleadapter.items.IFlexible;

/**
 * A FlexibleAdapter row told apart from the others by its identifier.
 */
public abstract class AbstractItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {
    private final String identifier;
    private boolean enabled = true;

    protected AbstractItem(String identifier) {
        // Must be non-null, since equals and hashCode call methods on it.
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean shouldNotifyChange(IFlexible<?> newItem) {
        // Always true, so every update of a matching item is reported as a change.
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AbstractItem && identifier.equals(((AbstractItem<?>) other).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }
}
