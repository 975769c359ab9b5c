/*
 * Lists the location manager's saved cities and handles the edit gestures on them. setCities and
 * setSelectedKey replace state and redraw every row. setEditMode switches all rows between showing
 * the selection mark and showing the delete and drag controls. As the LocationEditListener behind
 * DragCallback, the adapter reorders its own list on drags. A swipe or delete tap removes the city
 * and passes it to onDeleteListener. The list it reorders is the one getCities returns.
 */
package com.evbebex.weather.ui.locationmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weatherapi.locations.CityBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The saved cities of the location manager, the selected one marked. In edit mode each row shows
 * its delete button and drag handle, and rows can be moved or swiped away.
 */
public final class LocationInfoAdapter extends RecyclerView.Adapter<LocationInfoAdapter.CityHolder> implements LocationEditListener {
    /**
     * The adapter owns this list. setCities copies into it, so later changes to the caller's list
     * do not show here.
     */
    private final List<CityBean> cities = new ArrayList<>();
    @Nullable
    private String selectedKey;
    private boolean editMode;
    @Nullable
    private Function1<? super CityBean, Unit> onItemClickListener;
    @Nullable
    private Function1<? super CityBean, Unit> onDeleteListener;

    public final void setOnItemClickListener(@Nullable Function1<? super CityBean, Unit> listener) {
        this.onItemClickListener = listener;
    }

    public final void setOnDeleteListener(@Nullable Function1<? super CityBean, Unit> listener) {
        this.onDeleteListener = listener;
    }

    /** The cities in the order shown, moves included. */
    @NotNull
    public final List<CityBean> getCities() {
        // Returns the live list, not a copy, so it reflects every drag and removal made so far.
        return cities;
    }

    public final void setCities(@Nullable List<CityBean> list) {
        cities.clear();
        if (list != null) {
            cities.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void setSelectedKey(@Nullable String key) {
        this.selectedKey = key;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves one row by adjacent swaps, shifting each row in between by one place. From 0 to 2
        // in [A, B, C], swapping 0 and 1 gives [B, A, C], and swapping 1 and 2 gives [B, C, A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(cities, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(cities, i, i - 1);
            }
        }
        // Only a move is signalled, with no rebind. The row's click handlers stay correct because
        // they hold the city object and read the position at tap time.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemSwiped(int position) {
        // getAdapterPosition returns NO_POSITION (-1) for a row being removed, so out-of-range
        // positions are ignored.
        if (position < 0 || position >= cities.size()) {
            return;
        }
        CityBean city = cities.remove(position);
        notifyItemRemoved(position);
        // The city is already gone from the list when the listener runs. Persisting the deletion
        // is left to the listener.
        if (onDeleteListener != null) {
            onDeleteListener.invoke(city);
        }
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @NotNull
    @Override
    public CityHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull CityHolder holder, int position) {
        CityBean city = cities.get(position);
        holder.name.setText(city.getLocalizedName());
        // A null selectedKey never matches, so no row is marked. In edit mode the mark is always
        // hidden.
        holder.selected.setVisibility(!editMode && city.getKey().equals(selectedKey) ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.drag.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            if (!editMode && onItemClickListener != null) {
                onItemClickListener.invoke(city);
            }
        });
        // Reads the position at tap time rather than the bound one, because earlier moves or
        // removals may have shifted the row.
        holder.delete.setOnClickListener(view -> onItemSwiped(holder.getAdapterPosition()));
    }

    static final class CityHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView selected;
        final ImageView delete;
        final ImageView drag;

        CityHolder(@NotNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_city_name);
            selected = itemView.findViewById(R.id.img_selected);
            delete = itemView.findViewById(R.id.btn_delete);
            drag = itemView.findViewById(R.id.img_drag);
        }
    }
}
