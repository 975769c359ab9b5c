/*
 * Lets the user set a first location, either by opening the city search or by locating the device.
 * The home view model is shared with the activity, so a located key reaches the other home
 * screens. The pager view model belongs to this fragment and only does the locating. The private
 * locate method is reached three ways: the locate button when permission is already held, a
 * permission result with any grant, and a location action posted on the RxBus.
 */
package com.evbebex.weather.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evbebex.rx.bus.RxBus;
import com.evbebex.weather.App;
import com.evbebex.weather.rx.HomeEvent;
import com.evbebex.weather.rx.Live;
import com.evbebex.weather.rx.RxAction;
import com.evbebex.weather.support.CommonExtensionsKt;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weatherapi.locations.LocationBean;

import weatherforecast.pro.weather.radar.R;

/**
 * Shown while there is no location yet: search a city (the host takes the result of request 11)
 * or locate the device, asking for the location permission first.
 */
public final class AddLocationFragment extends BaseFragment {
    /**
     * The code matched in onRequestPermissionsResult; results for any other code are left alone.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 12;

    /**
     * Builds both view models in onViewCreated.
     */
    ViewModelProvider.Factory factory;

    private HomeViewModel homeViewModel;
    private WeatherPagerViewModel weatherViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_location, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope gives the same HomeViewModel that MainFragment and DrawerFragment
        // observe, so a key set here moves the pager.
        homeViewModel = new ViewModelProvider(requireActivity(), factory).get(HomeViewModel.class);
        // Fragment scope keeps the locate work tied to this screen; the view model clears its
        // subscriptions when it is cleared.
        weatherViewModel = new ViewModelProvider(this, factory).get(WeatherPagerViewModel.class);
        view.findViewById(R.id.btn_search).setOnClickListener(v ->
                SearchCityActivity.launcher.startForResultFromActivity(requireActivity(), 11));
        view.findViewById(R.id.btn_locate).setOnClickListener(v -> {
            // With the permission already held it locates at once. Otherwise it asks for fine and
            // coarse location together, and the answer arrives in onRequestPermissionsResult.
            if (CommonExtensionsKt.hasLocationPermission(getContext())) {
                locate();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            }
        });
        // Back from the system settings with the permission granted, the host asks to locate.
        RxBus.toObservable(RxAction.class)
                .compose(Live.bindLifecycle(getViewLifecycleOwner()))
                .subscribe(action -> {
                    // isShown keeps a hidden add-location screen from locating; MainFragment hides
                    // its container once any page exists.
                    if (action.getAction() == RxAction.locationAction() && view.isShown()) {
                        locate();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_LOCATION_PERMISSION) {
            return;
        }
        // Recorded on every answer, whether granted or denied, before the grants are checked.
        App.Companion.getInstance().recordLocationPermission();
        // Any single grant is enough: coarse granted and fine denied gives true and locates. An
        // empty result array leaves false and goes to the settings event.
        boolean granted = false;
        for (int result : grantResults) {
            granted |= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            locate();
        } else {
            // The host offers the system settings.
            RxBus.post(new HomeEvent(HomeEvent.EVENT_SETTINGS));
        }
    }

    /** Locates the device; its city becomes the app's location. */
    private void locate() {
        View view = getView();
        // A permission result or bus action can arrive without a view; then nothing happens.
        if (view == null) {
            return;
        }
        TextView status = view.findViewById(R.id.tv_status);
        status.setText(R.string.locating);
        // Disabled so repeated taps do not start lookups in parallel; any result, success or
        // failure, enables it again.
        view.findViewById(R.id.btn_locate).setEnabled(false);
        // Each call returns a new LiveData, observed only while the view lives.
        weatherViewModel.locate().observe(getViewLifecycleOwner(), resource -> {
            view.findViewById(R.id.btn_locate).setEnabled(true);
            LocationBean location = resource.getData();
            if (location != null) {
                status.setText(null);
                // Setting the shared key makes MainFragment rebuild its pages and hide this
                // screen.
                homeViewModel.updateLocationKey(location.getKey());
            } else {
                status.setText(R.string.locate_failed);
            }
        });
    }
}
