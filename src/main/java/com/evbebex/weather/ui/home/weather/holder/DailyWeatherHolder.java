package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.model.Resource;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.daily.DailyItemAdapter;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.views.UnderlineTextView;
import com.evbebex.weather.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.List;
import java.util.TimeZone;

import weatherforecast.pro.weather.radar.R;

/**
 * holder for forecast item
 */
public final class DailyWeatherHolder extends BaseWeatherHolder {

    /**
     * Latest forecast received, or null until the first emission that carries data; updateUI draws
     * nothing while it is null.
     */
    DailyForecastsBean data;

    private int iconType;

    int timeFormatType;

    DailyItemAdapter adapter = new DailyItemAdapter();

    private DailyForecastsBean.Headline headline;

    private boolean shouldObserveTempUnit = true;
    public DailyWeatherHolder(View view, WeatherPagerViewModel viewModel) {
        super(view,viewModel);
        adapter.setType(AppSettings.INSTANCE.getDailyType());
        timeFormatType = AppSettings.INSTANCE.getTimeFormat();
        initView();
        bindLiveData();
    }

    /**
     * When the view model has no lifecycle owner, every subscription is skipped and the card stays
     * unfilled.
     */
    private void bindLiveData( ) {
        LifecycleOwner owner = getViewModel().getLifecycleOwner();
        if (owner != null) {
            getViewModel().getDailyForecastLiveData().observe(owner, (Resource<DailyForecastsBean> it) -> {
                DailyForecastsBean forecast = it.getData();
                if (forecast != null) {
                    data = forecast;
                    // The icon type is recorded here, so a later icon setting emission equal to it
                    // will not notify the adapter again.
                    iconType = AppSettings.INSTANCE.getIconType();
                    headline = forecast.getHeadline();
                    refreshUI();
                }
            });
            AppSettings.INSTANCE.getIconTypeLiveData().observe(owner, (Integer it) -> {
                if (!ObjectsCompat.equals(iconType,it)) {
                    iconType = it;
                    adapter.notifyDataSetChanged();
                }
            });

            AppSettings.INSTANCE.getDailyTypeLiveData().observe(owner, new DailyUnitObserver(owner, this));
            // Every refresh signal rebinds all rows, whatever value it carries.
            getViewModel().getRefreshLiveData().observe(owner, (Integer it) -> {
                adapter.notifyDataSetChanged();
            });

            getViewModel().getTimeFormatLiveData().observe(owner, new TimeFormatObserver(owner, this));
        }
    }

    private void initView() {
        final View view = itemView;
        ((UnderlineTextView) view.findViewById(com.evbebex.weather.R.id.btn_more))
                .setOnClickListener(new MoreClickListener(view, this));
        ((RecyclerView) view.findViewById(com.evbebex.weather.R.id.recycler_view)).setNestedScrollingEnabled(false);
        ((RecyclerView) view.findViewById(com.evbebex.weather.R.id.recycler_view)).addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(view.getContext())
                        .color(view.getResources().getColor(R.color.transparent_30p)).size(1).build());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.evbebex.weather.R.id.recycler_view);
        DailyItemAdapter adapter = this.adapter;
        // Rows report clicks to DailyItemClickListener, which opens the detail screen at the
        // clicked position.
        adapter.setListener(new DailyItemClickListener(view, this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean getShouldObserveTempUnit() {
        return shouldObserveTempUnit;
    }

    public void setShouldObserveTempUnit(boolean shouldObserveTempUnit) {
        this.shouldObserveTempUnit = shouldObserveTempUnit;
    }

    @Override
    protected void updateUI() {
        if (data == null) return;
        TimeZoneBean tzBean = getViewModel().getTimeZoneBean();
        TimeZone tz = tzBean == null ? null : tzBean.getTimeZone();
        // Falls back to the device time zone when the view model has none.
        if (tz == null) {
            tz = TimeZone.getDefault();
        }
        adapter.setTimeZone(tz);
        boolean empty = data.getDailyForecasts().isEmpty();
        if (!empty) {
            // Type 0 shows up to 10 days and any other type shows up to 6. With 15 forecasts and
            // type 1 the list is subList(0, 6), and with 4 forecasts it stays at 4. Adapter
            // positions match the full list because the sublist starts at 0. An empty list leaves
            // the adapter's previous rows in place.
            int maxCount = adapter.getType() == 0 ? 10 : 6;
            List<DailyForecastItemBean> list = data.getDailyForecasts().subList(0, Math.min(maxCount, data.getDailyForecasts().size()));
            adapter.setData(list);
        }
        // The headline view is shown only for non-empty text and is hidden otherwise.
        if (headline != null) {
            String text = headline.getText();
            if (text != null && text.length() != 0) {
                itemView.findViewById(com.evbebex.weather.R.id.tv_future_forecast).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_future_forecast)).setText(headline.getText());
                return;
            }
        }
        itemView.findViewById(com.evbebex.weather.R.id.tv_future_forecast).setVisibility(View.GONE);
    }
}
