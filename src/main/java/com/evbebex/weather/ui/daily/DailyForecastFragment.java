/*
 * Shows the daily forecast of the location passed in as the fragment's argument. onCreate reads
 * the LocationBean and finishes the screen when it is missing. onViewCreated then sets up the
 * toolbar and configures the adapter with the daily type from AppSettings and the location's time
 * zone. It then starts loading through DailyForecastViewModel, whose LiveData either fills the
 * list or shows the message. A tap on a day opens DailyDetailActivity with the loaded list and the
 * tapped position.
 */
package com.evbebex.weather.ui.daily;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;

import kotlin.Unit;

import weatherforecast.pro.weather.radar.R;

/**
 * The days of a location's forecast in the chosen units and daily type; a day opens its detail.
 * The location comes as the fragment's argument.
 */
public final class DailyForecastFragment extends BaseFragment {
    /**
     * This field has no annotation here. The generated DailyForecastFragment_MembersInjector
     * assigns it directly, which is why it is package-private.
     */
    ViewModelProvider.Factory viewModelFactory;

    private LocationBean location;

    private final DailyItemAdapter adapter = new DailyItemAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is null when none was passed. The fragment then finishes, and onViewCreated
        // returns early.
        location = FragmentArgs.instance.getParcelableArg(this);
        if (location == null) {
            finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forecast_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (location == null) {
            return;
        }
        AppCompatActivity activity = getAppCompatActivity();
        if (activity != null) {
            activity.setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar));
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle(location.getLocationName());
        }
        adapter.setType(AppSettings.INSTANCE.getDailyType());
        // A location without a TimeZoneBean leaves the adapter's zone null.
        adapter.setTimeZone(location.getTimeZone() == null ? null : location.getTimeZone().getTimeZone());
        adapter.setListener((position, item) -> {
            // Passes the adapter's current data, so the detail pages match the rows on screen and
            // the tapped position indexes into that same list.
            DailyDetailActivity.companion.start(requireContext(), location.getTimeZone(), position, adapter.getData());
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        View progress = view.findViewById(R.id.progress_bar);
        TextView message = view.findViewById(R.id.tv_message);
        // The view model is scoped to this fragment, so the same instance comes back when the view
        // is recreated.
        DailyForecastViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(DailyForecastViewModel.class);
        viewModel.getDailyForecastLiveData().observe(getViewLifecycleOwner(), resource -> {
            // Every result hides the progress bar. A null forecast, as in an error, shows the
            // message and leaves the list unchanged.
            progress.setVisibility(View.GONE);
            DailyForecastsBean forecasts = resource.getData();
            if (forecasts == null) {
                message.setVisibility(View.VISIBLE);
                return;
            }
            message.setVisibility(View.GONE);
            adapter.setData(forecasts.getDailyForecasts());
        });
        // Called on each view creation. The view model skips the fetch when the key is the one it
        // already loaded.
        viewModel.load(location.getKey());
    }
}
