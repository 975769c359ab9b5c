/*
 * Shows the coming hours as a horizontal row inside a card of the location page. The constructor
 * builds the inner list and subscribes, through bindLiveData, to the view model's hourly forecast
 * and time format. Each emission calls refreshUI, and updateUI copies the latest list, time zone
 * and temperature unit into HourAdapter before rebinding it. When the view model has no lifecycle
 * owner nothing is observed, and the card stays empty.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.extensions.AndroidExtensionsKt;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import weatherforecast.pro.weather.radar.R;

/**
 * holder for the next hours: time, icon and temperature of each; "more" opens the hourly forecast
 */
public final class HourlyHolder extends BaseWeatherHolder {

    /**
     * One adapter lives as long as the holder; updateUI swaps its contents instead of making a new
     * one.
     */
    private final HourAdapter adapter = new HourAdapter();

    /**
     * Null until the first forecast that carries data arrives, and updateUI draws nothing until
     * then.
     */
    private List<HourlyForecastBean> data;

    public HourlyHolder(View view, WeatherPagerViewModel viewModel) {
        super(view, viewModel);
        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Keeps the row's scrolling from being passed on as nested scrolling to the page's list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        itemView.findViewById(R.id.btn_more).setOnClickListener(v -> {
            LocationBean location = getViewModel().getLocation();
            // Without a location the click does nothing.
            if (location != null) {
                HourlyForecastActivity.companion.start(v.getContext(), location);
            }
        });
        // Runs after super, whose init has already subscribed to the unit setting with the same
        // owner.
        bindLiveData();
    }

    private void bindLiveData() {
        LifecycleOwner owner = getViewModel().getLifecycleOwner();
        if (owner != null) {
            getViewModel().getHourlyForecastLiveData().observe(owner, (Resource<List<HourlyForecastBean>> it) -> {
                // A Resource without data leaves the hours already shown.
                if (it.getData() != null) {
                    data = it.getData();
                    refreshUI();
                }
            });
            // The value is ignored; a change only redraws, so the hours switch between the 12 and
            // 24 hour patterns.
            getViewModel().getTimeFormatLiveData().observe(owner, (Integer it) -> refreshUI());
        }
    }

    /**
     * Always true, so the base class's unit observer redraws this card when the temperature unit
     * changes.
     */
    @Override
    public boolean getShouldObserveTempUnit() {
        return true;
    }

    @Override
    protected void updateUI() {
        if (data == null) return;
        // The time zone is read at each draw, so a zone that arrives after the hours is used on
        // the next refresh.
        TimeZoneBean tzBean = getViewModel().getTimeZoneBean();
        adapter.timeZone = tzBean == null ? null : tzBean.getTimeZone();
        adapter.celsius = isCelsius();
        adapter.hours = data;
        // The whole row is rebound, since the zone, the unit and the list may all have changed at
        // once.
        adapter.notifyDataSetChanged();
    }

    static final class HourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Empty rather than null, so getItemCount is 0 before the first update.
         */
        List<HourlyForecastBean> hours = Collections.emptyList();
        TimeZone timeZone;
        boolean celsius = true;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated card.
            return new RecyclerView.ViewHolder(AndroidExtensionsKt.inflate(parent, R.layout.item_hourly_card, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // For one hour, "h a" gives "3 PM" where "HH:mm" gives "15:00". Math.round turns 21.5
            // into "22°" and -0.5 into "0°".
            HourlyForecastBean hour = hours.get(position);
            View view = holder.itemView;
            // The hour is shown in the location's time zone, the device's when it has none.
            ((TextView) view.findViewById(R.id.tv_time)).setText(DateFormatter.INSTANCE.format(hour.getEpochDateMillies(),
                    DateFormatter.INSTANCE.is12HourFormat() ? "h a" : "HH:mm", timeZone));
            ((ImageView) view.findViewById(R.id.img_weather_icon)).setImageResource(
                    WeatherIcons.INSTANCE.getIconRes(hour.getWeatherIcon(), hour.isDaylight()));
            ((TextView) view.findViewById(R.id.tv_temp)).setText(String.format(Locale.getDefault(), "%d°",
                    Math.round(celsius ? hour.getTempC() : hour.getTempF())));
        }

        @Override
        public int getItemCount() {
            return hours.size();
        }
    }
}
