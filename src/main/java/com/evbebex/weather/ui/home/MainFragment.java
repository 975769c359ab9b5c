package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModelProvider;

import com.evbebex.weather.ui.base.BaseFragment;

public final class MainFragment extends BaseFragment {
    ViewModelProvider.Factory viewModelFactory;
}
