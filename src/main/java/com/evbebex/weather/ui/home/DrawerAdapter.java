/*
 * Builds the drawer list with these rows in order: an edit row, one row per wrapped city entry, an
 * optional show-more or collapse row, and a footer view supplied by the caller. setData wraps the
 * cities and puts an entry without a location in front. getItemCount and getItemViewType work out
 * the layout from that list and the showingMore flag. onBindViewHolder fills the one shared row
 * layout for each type and sends clicks to the edit and item listeners. Each change of state calls
 * notifyDataSetChanged, so the whole list is rebound.
 */
package com.evbebex.weather.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.model.WrapCityBean;
import com.evbebex.weather.extensions.AndroidExtensionsKt;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import weatherforecast.pro.weather.radar.R;

final class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, every entry is listed; when false and hasMore holds, only the first four are
     * listed.
     */
    private boolean showingMore;
    @Nullable
    private String currentLocationName;
    @Nullable
    private Function0<Unit> editListener;
    @Nullable
    private Function1<? super WrapCityBean, Unit> itemClickListener;
    private final View footerView;
    /**
     * The view type values are compared directly in getItemViewType and onBindViewHolder, so each
     * one must be distinct.
     */
    private final int TYPE_CITY = 1;
    private final int TYPE_MORE = 2;
    private final int TYPE_FOOTER = 3;
    private final int TYPE_EDITION = 0;
    /**
     * Holds one more entry than data, because of the location-less first entry. It is null when
     * setData received null.
     */
    private List<WrapCityBean> items = CollectionsKt.emptyList();
    @Nullable
    private List<CityBean> data = CollectionsKt.emptyList();

    public static final class MenuCityHolder extends RecyclerView.ViewHolder {
        public MenuCityHolder(@NotNull View root) {
            super(root);
        }
    }

    public DrawerAdapter(@NotNull View footerView) {
        super();
        this.footerView = footerView;
    }


    public final void setEditListener(@Nullable Function0<Unit> listener) {
        this.editListener = listener;
    }

    @Nullable
    public final Function0<Unit> getEditListener() {
        return this.editListener;
    }

    @Nullable
    public final Function1<WrapCityBean, Unit> getItemClickListener() {
        // The unchecked cast works because the stored listener accepts any supertype of
        // WrapCityBean, so passing it a WrapCityBean is valid.
        return (Function1<WrapCityBean, Unit>) this.itemClickListener;
    }

    public final void setItemClickListener(@Nullable Function1<? super WrapCityBean, Unit> listener) {
        this.itemClickListener = listener;
    }

    public final void setCurrentLocationName(@Nullable String name) {
        this.currentLocationName = name;
        // A full rebind is needed because the current-location row's text includes this name.
        notifyDataSetChanged();
    }

    @Nullable
    public final String getCurrentLocationName() {
        return this.currentLocationName;
    }

    @Nullable
    public final List<CityBean> getData() {
        return this.data;
    }

    public final void setData(@Nullable List<CityBean> cities) {
        this.data = cities;
        List<WrapCityBean> list = null;
        if (cities != null) {
            // The size hint is the list size, or 10 if the iterable has no known size.
            Collection<WrapCityBean> wrapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cities, 10));
            for (CityBean city : cities) {
                wrapped.add(new WrapCityBean(city));
            }
            List<WrapCityBean> mutableList = CollectionsKt.toMutableList(wrapped);
            if (mutableList != null) {
                // leading entry without a location
                mutableList.add(0, new WrapCityBean((LocationBean) null));
                list = mutableList;
            }
        }
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Adapter position 0 is the edit row, so position p maps to items[p - 1], and position 1 is
     * the location-less entry. It throws NullPointerException when items is null. In that case
     * getItemCount gives only the edit and footer rows, so no city position exists.
     */
    @NotNull
    public final WrapCityBean getItem(int position) {
        WrapCityBean wrapCityBean;
        List<WrapCityBean> list = this.items;
        if (list == null) {
            wrapCityBean = null;
        } else {
            wrapCityBean = list.get(position - 1);
        }
        if (wrapCityBean != null) {
            return wrapCityBean;
        }
        throw new NullPointerException();
    }

    public final boolean hasMore() {
        List<WrapCityBean> list = this.items;
        // This is true when there are more than 4 entries, meaning more than 3 cities plus the
        // leading entry.
        return (list != null ? list.size() : 0) > 4;
    }

    @Override
    public int getItemCount() {
        if (hasMore()) {
            List<WrapCityBean> list = this.items;
            // Worked example with 5 cities, so 6 entries. Collapsed, the count is 7: edit, 4
            // entries, more, footer. Expanded, it is 6 + 3 = 9.
            return this.showingMore ? (list != null ? list.size() : 0) + 3 : 7;
        }
        List<WrapCityBean> list = this.items;
        // The count is entries plus the edit and footer rows, so empty data (1 entry) gives 3 and
        // null items give 2.
        return (list != null ? list.size() : 0) + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is edit and the last position is the footer. The second-to-last position is
        // the more row only when hasMore holds; everything else is a city. With 6 entries
        // collapsed: 0 is edit, 1 to 4 are cities, 5 is more, 6 is the footer.
        return position == 0 ? this.TYPE_EDITION : position == getItemCount() - 1 ? this.TYPE_FOOTER : (!hasMore() || position != getItemCount() - 2) ? this.TYPE_CITY : this.TYPE_MORE;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        // Footer holders fall through every branch below, so the footer view is never bound here.
        int itemViewType = getItemViewType(position);
        if (itemViewType == this.TYPE_EDITION) {
            ((ImageView) itemView.findViewById(R.id.img_left_icon)).setImageResource(R.drawable.ic_edit_location);
            ((TextView) itemView.findViewById(R.id.tv_txt)).setText(R.string.lbl_manage_location);
            // All non-footer types share one recycled layout, so each branch resets the icons and
            // divider itself rather than relying on the holder's previous state.
            itemView.findViewById(R.id.img_right_icon).setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function0<Unit> listener = DrawerAdapter.this.getEditListener();
                    if (listener != null) {
                        listener.invoke();
                    }
                }
            });
            // Only the edit row shows the divider.
            itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            return;
        }
        if (itemViewType == this.TYPE_CITY) {
            WrapCityBean it = getItem(position);
            if (it.isCurrentLocaltion()) {
                ((ImageView) itemView.findViewById(R.id.img_left_icon)).setImageResource(R.drawable.icon_setting_location);
                TextView textView = (TextView) itemView.findViewById(R.id.tv_txt);
                String name = this.currentLocationName;
                // If the name is set and non-empty, the row shows my_location followed by the name
                // in parentheses; if it is null or empty, it shows my_location alone.
                textView.setText(name != null && name.length() != 0 ? itemView.getContext().getString(R.string.my_location) + " (" + name + ')' : itemView.getContext().getString(R.string.my_location));
            } else {
                ((ImageView) itemView.findViewById(R.id.img_left_icon)).setImageResource(R.drawable.ic_near_me_white_24dp);
                ((TextView) itemView.findViewById(R.id.tv_txt)).setText(it.getCityName());
            }
            itemView.findViewById(R.id.divider).setVisibility(View.GONE);
            itemView.findViewById(R.id.img_right_icon).setVisibility(View.GONE);
            // A new listener is built on every bind, so a recycled row never keeps the item of an
            // earlier position.
            itemView.setOnClickListener(new CityClickListener(it, this, position));
        } else if (itemViewType == this.TYPE_MORE) {
            itemView.findViewById(R.id.divider).setVisibility(View.GONE);
            ((ImageView) itemView.findViewById(R.id.img_left_icon)).setImageResource(R.drawable.icon_more);
            ((ImageView) itemView.findViewById(R.id.img_right_icon)).setImageResource(R.drawable.icon_zhankai);
            if (this.showingMore) {
                ((TextView) itemView.findViewById(R.id.tv_txt)).setText(R.string.collapse);
                // The arrow is turned 180 degrees when expanded and reset to 0 when collapsed,
                // because the rotation survives recycling.
                itemView.findViewById(R.id.img_right_icon).setRotation(180.0f);
            } else {
                List<WrapCityBean> list = this.items;
                if (list == null) {
                    throw new NullPointerException();
                }
                ((TextView) itemView.findViewById(R.id.tv_txt)).setText(itemView.getContext().getString(R.string.show_more_format, list.size() - 4));
                itemView.findViewById(R.id.img_right_icon).setRotation(0.0f);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DrawerAdapter.this.showingMore = !DrawerAdapter.this.showingMore;
                    // Toggling changes both the count and which position is the more row, so only
                    // a full refresh keeps them consistent.
                    DrawerAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Every type except the footer inflates item_menu_city. The footer always wraps the same
        // footerView passed to the constructor.
        if (viewType != this.TYPE_FOOTER) {
            return new MenuCityHolder(AndroidExtensionsKt.inflate(parent, R.layout.item_menu_city, false));
        }
        return new RecyclerView.ViewHolder(this.footerView) {
        };
    }
}
