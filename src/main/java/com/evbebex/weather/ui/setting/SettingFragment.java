/*
 * Shows one row per setting, each with a title and the current value. bindChoice and bindSwitch
 * wire each row on view creation to read AppSettings and to write back through AppSettings or
 * SettingViewModel. The ViewModel is fetched later, in onActivityCreated, so the listeners reach
 * it only when tapped. Two observers keep the location row's name current from the saved cities
 * and the stored location key.
 */
package com.evbebex.weather.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weatherapi.locations.CityBean;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

import java.util.List;

/**
 * The settings as rows of a title and the current value; a tap offers the choices, the switches
 * turn the notification and the daily brief on and off.
 */
public final class SettingFragment extends BaseFragment {
    /**
     * Filled by SettingFragment_MembersInjector before onActivityCreated reads it.
     */
    @Inject
    ViewModelProvider.Factory factory;
    /**
     * Assigned in onActivityCreated; the lambdas made in onViewCreated read it only when a row is
     * tapped, after it is set.
     */
    private SettingViewModel viewModel;

    /** What a row does when one of its choices is picked. */
    private interface ChoiceAction {
        /**
         * Receives the index the user picked in the choice dialog.
         */
        void onChosen(int which);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is set only when the host is an AppCompatActivity, and the up arrow only
        // when an action bar results.
        AppCompatActivity activity = getAppCompatActivity();
        if (activity != null) {
            activity.setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar));
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        setTitle(R.id.row_location, R.string.setting_location);
        // The location dialog goes into the child fragment manager under a fixed tag.
        view.findViewById(R.id.row_location).setOnClickListener(v -> FragmentArgs.instance.showDialog(
                LocationSelectDialogFragment.class, getChildFragmentManager(), "LocationSelectDialogFragment", null, null));
        // The stored unit is used directly as the index into the labels array, and the setter
        // receives the picked index.
        bindChoice(R.id.row_temp_unit, R.string.setting_temp_unit, R.array.setting_temp_units,
                AppSettings.INSTANCE.getTempUnit(), AppSettings.INSTANCE::setTempUnit);
        bindChoice(R.id.row_wind_unit, R.string.setting_wind_unit, R.array.setting_wind_units,
                AppSettings.INSTANCE.getWindUnit(), AppSettings.INSTANCE::setWindUnit);
        bindChoice(R.id.row_pressure_unit, R.string.setting_pressure_unit, R.array.setting_pressure_units,
                AppSettings.INSTANCE.getPressureUnit(), AppSettings.INSTANCE::setPressureUnit);
        bindChoice(R.id.row_visibility_unit, R.string.setting_visibility_unit, R.array.setting_visibility_units,
                AppSettings.INSTANCE.getVisibilityUnit(), AppSettings.INSTANCE::setVisibilityUnit);
        bindChoice(R.id.row_precipitation_unit, R.string.setting_precipitation_unit, R.array.setting_precipitation_units,
                AppSettings.INSTANCE.getPrecipitationUnit(), AppSettings.INSTANCE::setPrecipitationUnit);
        bindChoice(R.id.row_time_format, R.string.setting_time_format, R.array.setting_time_formats,
                AppSettings.INSTANCE.getTimeFormat(), AppSettings.INSTANCE::setTimeFormat);
        bindChoice(R.id.row_date_format, R.string.setting_date_format, R.array.setting_date_formats,
                AppSettings.INSTANCE.getDateFormat(), AppSettings.INSTANCE::setDateFormat);
        // The style goes through the ViewModel, not AppSettings directly, so a visible
        // notification is redrawn at once.
        bindChoice(R.id.row_notification_style, R.string.setting_notification_style, R.array.setting_notification_styles,
                AppSettings.INSTANCE.getNotificationStyle(), style -> viewModel.setNotificationStyle(style));
        // The stored frequency is a value, not an index; this array holds the values in the same
        // order as the labels.
        int[] frequencies = getResources().getIntArray(R.array.setting_update_frequency_values);
        // For example, with values {30, 60, 120} and 60 stored, the dialog opens on index 1;
        // picking index 2 stores 120.
        bindChoice(R.id.row_update_frequency, R.string.setting_update_frequency, R.array.setting_update_frequencies,
                indexOf(frequencies, AppSettings.INSTANCE.getUpdateFrequency()), which -> viewModel.setUpdateFrequency(frequencies[which]));
        // The last argument picks which ViewModel setter the switch calls: true for the
        // notification, false for the daily brief.
        bindSwitch(R.id.row_notification, R.string.setting_notification, AppSettings.INSTANCE.isNotificationEnabled(), true);
        bindSwitch(R.id.row_daily_brief, R.string.setting_daily_brief, AppSettings.INSTANCE.isBriefingEnabled(), false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this, factory).get(SettingViewModel.class);
        // Both observers redraw the same row, because the name needs both the cities and the key;
        // whichever arrives last fills in the correct name.
        viewModel.getCities().observe(getViewLifecycleOwner(), cities -> showLocation());
        viewModel.getLocationKey().observe(getViewLifecycleOwner(), key -> showLocation());
    }

    /** The name of the app's location: a saved city's, or "My location". */
    private void showLocation() {
        // Reads the current values of both sources instead of the one that changed.
        String key = viewModel.getLocationKey().getValue();
        String name = getString(R.string.my_location);
        List<CityBean> cities = viewModel.getCities().getValue();
        // With no key or no cities yet, the row keeps "My location".
        if (key != null && cities != null) {
            for (CityBean city : cities) {
                // The loop does not stop at a match, so the last city with this key names the row.
                if (key.equals(city.getKey())) {
                    name = city.getLocalizedName();
                }
            }
        }
        setValue(R.id.row_location, name);
    }

    /**
     * Uses requireView, so it works only while the view exists, as it does in onViewCreated.
     */
    private void setTitle(int rowId, int titleRes) {
        ((TextView) requireView().findViewById(rowId).findViewById(R.id.tv_setting_title)).setText(titleRes);
    }

    private void setValue(int rowId, CharSequence value) {
        View root = getView();
        // Skips the update when the view is gone.
        if (root != null) {
            ((TextView) root.findViewById(rowId).findViewById(R.id.tv_setting_value)).setText(value);
        }
    }

    /** A row showing the chosen item of the array; a tap offers the others. */
    private void bindChoice(int rowId, int titleRes, int arrayRes, int checked, ChoiceAction action) {
        setTitle(rowId, titleRes);
        String[] items = getResources().getStringArray(arrayRes);
        // A one-element array lets the click lambda change the index, so the next dialog opens on
        // the last pick.
        final int[] current = {checked};
        // The shown label is clamped to the array: with 3 items, 5 shows items[2] and -1 shows
        // items[0].
        setValue(rowId, items[Math.max(0, Math.min(checked, items.length - 1))]);
        requireView().findViewById(rowId).setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setTitle(titleRes)
                .setSingleChoiceItems(items, current[0], (dialog, which) -> {
                    current[0] = which;
                    // The action stores the choice before the row's label changes and the dialog
                    // closes.
                    action.onChosen(which);
                    setValue(rowId, items[which]);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }

    /** A row with a switch: the notification (true) or the daily brief (false). */
    private void bindSwitch(int rowId, int titleRes, boolean checked, boolean notification) {
        setTitle(rowId, titleRes);
        View row = requireView().findViewById(rowId);
        SwitchCompat switchView = row.findViewById(R.id.switch_setting);
        // The initial state is set before the listener exists, so showing the screen does not call
        // the ViewModel.
        switchView.setChecked(checked);
        switchView.setOnCheckedChangeListener((button, isChecked) -> {
            if (notification) {
                viewModel.setNotificationEnabled(isChecked);
            } else {
                viewModel.setBriefingEnabled(isChecked);
            }
        });
        // Tapping anywhere on the row toggles the switch, which fires the listener above.
        row.setOnClickListener(v -> switchView.toggle());
    }

    /**
     * Finds the position of a value in the array. Returns 0 when the value is absent, so an
     * unknown stored frequency shows the first choice.
     */
    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return 0;
    }
}
