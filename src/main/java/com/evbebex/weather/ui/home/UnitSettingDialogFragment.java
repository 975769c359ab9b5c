package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.evbebex.weather.ui.base.BaseDaggerDialogFragment;

public final class UnitSettingDialogFragment extends BaseDaggerDialogFragment {
    ViewModelProvider.Factory viewModelFactory;
}
