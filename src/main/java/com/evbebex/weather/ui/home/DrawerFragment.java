/*
 * Fills the drawer list from the shared HomeViewModel's cities, with a footer for settings and
 * style, and turns row taps into location key changes. Every action ends by asking the parent
 * MainFragment to close the drawer. The device row's name is read from AppSettings again whenever
 * the cities or the location key change, so it follows both a new city list and a fresh locate.
 */
package com.evbebex.weather.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weatherapi.locations.LocationBean;

import kotlin.Unit;

import weatherforecast.pro.weather.radar.R;

/**
 * The home screen's drawer: manage the locations, the device's location and the saved cities
 * (a tap shows that location's page), then settings and style.
 */
public final class DrawerFragment extends BaseFragment {
    /**
     * Builds the activity-scoped view model in onViewCreated.
     */
    ViewModelProvider.Factory factory;

    private HomeViewModel viewModel;
    private DrawerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drawer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity's instance, the one MainFragment observes, so updateLocationKey here turns
        // the pager.
        viewModel = new ViewModelProvider(requireActivity(), factory).get(HomeViewModel.class);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Inflated against the list for its layout params but not attached, since the adapter
        // shows it as the footer.
        View footer = getLayoutInflater().inflate(R.layout.layout_drawer_footer, recyclerView, false);
        footer.findViewById(R.id.btn_setting).setOnClickListener(v -> {
            SettingActivity.companion.start(v.getContext());
            closeDrawer();
        });
        footer.findViewById(R.id.btn_style).setOnClickListener(v -> {
            StyleActivity.Companion.start(v.getContext());
            closeDrawer();
        });

        adapter = new DrawerAdapter(footer);
        // The adapter's listeners are Kotlin functions that return Unit, hence Unit.INSTANCE.
        adapter.setEditListener(() -> {
            LocationManagerActivity.Companion.start(requireContext());
            closeDrawer();
            return Unit.INSTANCE;
        });
        adapter.setItemClickListener(city -> {
            // The device's row stands for the city it was last located in, if any.
            String key = city.isCurrentLocaltion() ? AppSettings.INSTANCE.getDefaultLocationKey() : city.getKey();
            // A tap on the device row before any locate gives a null key. The location stays
            // unchanged, but the drawer still closes.
            if (key != null) {
                viewModel.updateLocationKey(key);
            }
            closeDrawer();
            return Unit.INSTANCE;
        });
        recyclerView.setAdapter(adapter);

        viewModel.getCitiesLiveData().observe(getViewLifecycleOwner(), cities -> {
            adapter.setData(cities);
            updateLocationName();
        });
        // Locating the device changes the location key too, so the name follows.
        viewModel.getLocationKeyLiveData().observe(getViewLifecycleOwner(), key -> updateLocationName());
    }

    /**
     * A null current location passes null, which clears the device row's name.
     */
    private void updateLocationName() {
        LocationBean located = AppSettings.INSTANCE.currentLocation();
        adapter.setCurrentLocationName(located == null ? null : located.getLocationName());
    }

    /**
     * Does nothing when the parent is not a MainFragment.
     */
    private void closeDrawer() {
        Fragment parent = getParentFragment();
        if (parent instanceof MainFragment) {
            ((MainFragment) parent).closeDrawer();
        }
    }
}
