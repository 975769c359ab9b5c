/*
 * Lists one location's hourly forecast and opens an hour's detail when it is tapped. onCreate
 * reads the LocationBean argument and finishes when there is none. onViewCreated sets up the
 * toolbar and list, observes HourlyForecastViewModel and asks it to load the location's key. Each
 * delivered resource becomes a list of HourlyForecastSubItems with this fragment as their
 * listener, so a tap reaches onItemClicked with that hour.
 */
package com.evbebex.weather.ui.hourlyforecast;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.flexiableadapter.flexibleadapter.FlexibleAdapter;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.ArrayList;
import java.util.List;

import weatherforecast.pro.weather.radar.R;

/**
 * The coming hours of a location's forecast, one HourlyForecastSubItem each; an hour opens its
 * detail. The location comes as the fragment's argument.
 */
public final class HourlyForecastFragment extends BaseFragment implements OnItemClickedListener {
    /**
     * HourlyForecastFragment_MembersInjector writes this field directly, so it is not private. It
     * must be set before onViewCreated builds the ViewModelProvider.
     */
    ViewModelProvider.Factory viewModelFactory;

    private LocationBean location;

    /**
     * The adapter is created once per fragment and survives view recreation. updateDataSet
     * replaces all its rows with each new result.
     */
    private final FlexibleAdapter<HourlyForecastSubItem> adapter = new FlexibleAdapter<>(null);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        location = FragmentArgs.instance.getParcelableArg(this);
        // Without a location there is nothing to show. onViewCreated repeats the check so it never
        // reads a null location.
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
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        View progress = view.findViewById(R.id.progress_bar);
        TextView message = view.findViewById(R.id.tv_message);
        // The ViewModel is scoped to this fragment, so a recreated view gets the same instance.
        // LiveData replays the latest value to the new observer, so the list is refilled without a
        // new request.
        HourlyForecastViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(HourlyForecastViewModel.class);
        viewModel.getHourlyForecastLiveData().observe(getViewLifecycleOwner(), resource -> {
            progress.setVisibility(View.GONE);
            List<HourlyForecastBean> hours = resource.getData();
            // When there is no data, the message shows and the progress bar hides. Rows already in
            // the adapter are left as they were.
            if (hours == null) {
                message.setVisibility(View.VISIBLE);
                return;
            }
            message.setVisibility(View.GONE);
            List<HourlyForecastSubItem> items = new ArrayList<>();
            for (int i = 0; i < hours.size(); i++) {
                // Each item's id is the hour's epoch millis as text. With three hours, i < size -
                // 1 gives divider flags true, true, false.
                HourlyForecastBean hour = hours.get(i);
                // The last row goes without a divider under it.
                HourlyForecastSubItem item = new HourlyForecastSubItem(String.valueOf(hour.getEpochDateMillies()),
                        hour, location, i < hours.size() - 1);
                item.setListener(this);
                items.add(item);
            }
            adapter.updateDataSet(items);
        });
        // This runs on every view creation. The ViewModel ignores a key it has already loaded, so
        // recreation starts no second fetch.
        viewModel.load(location.getKey());
    }

    @Override
    public void onItemClicked(HourlyForecastBean item) {
        // Opens the detail screen for the tapped hour, together with this screen's location.
        HourlyDetailActivity.companion.start(requireContext(), item, location);
    }
}
