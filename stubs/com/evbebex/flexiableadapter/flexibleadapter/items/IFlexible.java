// Stand-in for the maker's copy of the FlexibleAdapter library, which no registry serves: an item
// of a FlexibleAdapter list, which makes and fills its own view holder.
package com.evbebex.flexiableadapter.flexibleadapter.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.flexiableadapter.flexibleadapter.FlexibleAdapter;

import java.util.List;

public interface IFlexible<VH extends RecyclerView.ViewHolder> {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    /** The layout of the item's row; rows of the same layout share view holders. */
    int getLayoutRes();

    VH createViewHolder(View view, FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>> adapter);

    void bindViewHolder(FlexibleAdapter<IFlexible<?>> adapter, VH holder, int position, List<Object> payloads);

    /** Whether the row must be bound again when this item is replaced by the new one. */
    boolean shouldNotifyChange(IFlexible<?> newItem);
}
