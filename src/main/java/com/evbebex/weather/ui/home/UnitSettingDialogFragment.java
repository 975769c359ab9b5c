package com.evbebex.weather.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.base.BaseDaggerDialogFragment;

import weatherforecast.pro.weather.radar.R;

/**
 * Asked on the first launch: the temperature unit, the wind speed unit and the clock the app
 * shows, starting from the current settings; "done" stores the choices.
 */
public final class UnitSettingDialogFragment extends BaseDaggerDialogFragment {
    private static final int[] TEMP_UNITS = {R.id.rb_celsius, R.id.rb_fahrenheit};
    private static final int[] WIND_UNITS = {R.id.rb_kmh, R.id.rb_mph, R.id.rb_ms, R.id.rb_kt};
    private static final int[] TIME_FORMATS = {R.id.rb_12_hour, R.id.rb_24_hour};

    ViewModelProvider.Factory viewModelFactory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_unit_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        check(R.id.rg_temp_unit, TEMP_UNITS, AppSettings.INSTANCE.getTempUnit());
        check(R.id.rg_wind_unit, WIND_UNITS, AppSettings.INSTANCE.getWindUnit());
        check(R.id.rg_time_format, TIME_FORMATS, AppSettings.INSTANCE.getTimeFormat());
        findCachedViewById(R.id.btn_ok).setOnClickListener(v -> {
            AppSettings.INSTANCE.setTempUnit(checked(R.id.rg_temp_unit, TEMP_UNITS));
            AppSettings.INSTANCE.setWindUnit(checked(R.id.rg_wind_unit, WIND_UNITS));
            AppSettings.INSTANCE.setTimeFormat(checked(R.id.rg_time_format, TIME_FORMATS));
            dismissAllowingStateLoss();
        });
    }

    /** Checks the button of the unit code; the first one for a code out of range. */
    private void check(int groupId, int[] buttons, int unit) {
        ((RadioGroup) findCachedViewById(groupId)).check(buttons[unit >= 0 && unit < buttons.length ? unit : 0]);
    }

    /** The unit code of the checked button: its index in the list. */
    private int checked(int groupId, int[] buttons) {
        int id = ((RadioGroup) findCachedViewById(groupId)).getCheckedRadioButtonId();
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == id) {
                return i;
            }
        }
        return 0;
    }
}
