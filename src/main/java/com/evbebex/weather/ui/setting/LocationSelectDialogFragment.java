/*
 * Shows a bottom sheet with one row for the device's own location and one row per saved city, and
 * marks the row that matches the stored location key. Once the view exists, the dialog gets a
 * SettingViewModel and observes its city list; each emission rebuilds every row. A tap stores that
 * row's key through the ViewModel (null for the device's own location) and closes the sheet.
 */
package com.evbebex.weather.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.evbebex.weather.App;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.base.DaggerBottomSheetDialogFragment;
import com.evbebex.weatherapi.locations.CityBean;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

import java.util.List;

/**
 * A bottom sheet listing the device's own location (with the location permission) and the saved
 * cities; the one picked becomes the app's location.
 */
public final class LocationSelectDialogFragment extends DaggerBottomSheetDialogFragment {
    /**
     * Filled by LocationSelectDialogFragment_MembersInjector and read in onActivityCreated.
     */
    @Inject
    ViewModelProvider.Factory factory;
    private SettingViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_location_select, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is kept for this dialog, not shared with SettingFragment's instance.
        viewModel = ViewModelProviders.of(this, factory).get(SettingViewModel.class);
        // Observes with the view's lifecycle, so rows are only built while the view is alive.
        viewModel.getCities().observe(getViewLifecycleOwner(), this::showLocations);
    }

    private void showLocations(@Nullable List<CityBean> cities) {
        View root = getView();
        // Without a view there is no list to fill.
        if (root == null) {
            return;
        }
        LinearLayout list = root.findViewById(R.id.ly_locations);
        // Clearing first keeps repeated emissions from stacking duplicate rows.
        list.removeAllViews();
        String selectedKey = AppSettings.INSTANCE.getCurrentLocationKey();
        if (App.Companion.getInstance().getHasLocationPermission()) {
            // The device's own location carries a null key and is marked when no city key is
            // stored. The row appears only with the location permission.
            addRow(list, getString(R.string.my_location), null, selectedKey == null);
        }
        if (cities != null) {
            for (CityBean city : cities) {
                // A city is marked when its key equals the stored key, for example stored key
                // equal to this city's key.
                addRow(list, city.getLocalizedName(), city.getKey(), city.getKey().equals(selectedKey));
            }
        }
    }

    private void addRow(LinearLayout list, String name, @Nullable String key, boolean selected) {
        View row = LayoutInflater.from(list.getContext()).inflate(R.layout.item_location_select, list, false);
        ((TextView) row.findViewById(R.id.tv_city_name)).setText(name);
        row.findViewById(R.id.img_selected).setVisibility(selected ? View.VISIBLE : View.GONE);
        // The key is captured per row, so each row stores its own value; null selects the device's
        // own location.
        row.setOnClickListener(v -> {
            viewModel.setLocationKey(key);
            // Dismissing while allowing state loss avoids an exception when the tap lands after
            // the host saved its state.
            dismissAllowingStateLoss();
        });
        list.addView(row);
    }
}
