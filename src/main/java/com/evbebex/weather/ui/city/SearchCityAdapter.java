/*
 * Keeps its own copy of the search results and shows each one as a row with the city name and the
 * country name. A tap on a row passes that row's LocationBean to the listener set from outside.
 * setLocations replaces the whole list and redraws every row. The listener is read when the tap
 * happens, so it can be set before or after the data.
 */
package com.evbebex.weather.ui.city;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weatherapi.locations.LocationBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities found by a search: name and country; a tap picks the city.
 */
public final class SearchCityAdapter extends RecyclerView.Adapter<SearchCityAdapter.LocationHolder> {
    /**
     * setLocations copies the entries into this list with addAll. Later changes to the caller's
     * list do not reach the rows until setLocations is called again.
     */
    private final List<LocationBean> locations = new ArrayList<>();
    @Nullable
    private Function1<? super LocationBean, Unit> onItemClickListener;

    public final void setOnItemClickListener(@Nullable Function1<? super LocationBean, Unit> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * A null list counts as empty, so it clears every row.
     */
    public final void setLocations(@Nullable List<LocationBean> list) {
        locations.clear();
        if (list != null) {
            locations.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @NotNull
    @Override
    public LocationHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new LocationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull LocationHolder holder, int position) {
        LocationBean location = locations.get(position);
        holder.name.setText(location.getLocationName());
        holder.country.setText(location.getCountryName());
        // With no listener set, a tap does nothing. A listener set or cleared after binding still
        // applies, because the field is read only when the tap happens.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.invoke(location);
            }
        });
    }

    static final class LocationHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView country;

        LocationHolder(@NotNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_city_name);
            country = itemView.findViewById(R.id.tv_country);
        }
    }
}
