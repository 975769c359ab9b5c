package com.evbebex.weather.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.home.weather.WeatherFragment;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.ArrayList;
import java.util.List;

import weatherforecast.pro.weather.radar.R;

/**
 * The home screen: one weather page per location, the device's own first when it has been
 * located, then the saved cities. The shown page follows the app's location key, and turning
 * to a page makes it the app's location. With no location at all it offers to add one. The
 * drawer lists the locations.
 */
public final class MainFragment extends BaseFragment {
    ViewModelProvider.Factory viewModelFactory;

    private HomeViewModel viewModel;
    private final List<String> keys = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private PagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity adds a new MainFragment each time it is created: a restored one steps aside.
        if (savedInstanceState != null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(HomeViewModel.class);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.drawer_container, FragmentArgs.instance.newFragment(DrawerFragment.class))
                    .replace(R.id.add_location_container, FragmentArgs.instance.newFragment(AddLocationFragment.class))
                    .commit();
        }
        view.findViewById(R.id.btn_menu).setOnClickListener(v -> getDrawerLayout().openDrawer(GravityCompat.START));

        ViewPager2 viewPager = view.findViewById(R.id.view_pager);
        pagerAdapter = new PagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position >= keys.size()) {
                    return;
                }
                viewModel.setPagePosition(position);
                ((TextView) view.findViewById(R.id.tv_location)).setText(names.get(position));
                String key = keys.get(position);
                if (!key.equals(viewModel.getLocationKey())) {
                    viewModel.updateLocationKey(key);
                }
            }
        });

        viewModel.getCitiesLiveData().observe(getViewLifecycleOwner(), cities -> {
            // MainActivity clears the cities when it is destroyed, also when it is only recreated.
            if (cities == null) {
                viewModel.readCities();
            } else {
                updatePages();
            }
        });
        viewModel.getLocationKeyLiveData().observe(getViewLifecycleOwner(), key -> {
            updatePages();
            closeDrawer();
        });
    }

    /** Rebuilds the pages from the located city and the saved ones, then shows the app's location. */
    private void updatePages() {
        View view = getView();
        if (view == null) {
            return;
        }
        List<CityBean> cities = viewModel.getCitiesLiveData().getValue();
        if (cities == null) {
            // The saved cities are not read yet: the pages wait for them.
            return;
        }
        List<String> newKeys = new ArrayList<>();
        List<String> newNames = new ArrayList<>();
        LocationBean located = AppSettings.INSTANCE.currentLocation();
        if (located != null && located.getKey() != null) {
            newKeys.add(located.getKey());
            newNames.add(located.getLocationName());
        }
        for (CityBean city : cities) {
            // A saved city that is also the device's location keeps one page.
            if (city.getKey() != null && !newKeys.contains(city.getKey())) {
                newKeys.add(city.getKey());
                newNames.add(city.getLocalizedName());
            }
        }
        if (!newKeys.equals(keys) || !newNames.equals(names)) {
            keys.clear();
            keys.addAll(newKeys);
            names.clear();
            names.addAll(newNames);
            pagerAdapter.notifyDataSetChanged();
        }
        boolean empty = keys.isEmpty();
        view.findViewById(R.id.view_pager).setVisibility(empty ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.add_location_container).setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            ((TextView) view.findViewById(R.id.tv_location)).setText(null);
            return;
        }
        ViewPager2 viewPager = view.findViewById(R.id.view_pager);
        int position = keys.indexOf(viewModel.getLocationKey());
        if (position >= 0) {
            viewPager.setCurrentItem(position, false);
            ((TextView) view.findViewById(R.id.tv_location)).setText(names.get(position));
        } else {
            // The app's location is gone or not set yet: the first page becomes it.
            viewModel.updateLocationKey(keys.get(0));
        }
    }

    private DrawerLayout getDrawerLayout() {
        return requireView().findViewById(R.id.drawer_layout);
    }

    /** Closes the drawer if it is open. */
    public void closeDrawer() {
        View view = getView();
        if (view != null) {
            ((DrawerLayout) view.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        }
    }

    /** A back press closes an open drawer. */
    @Override
    public boolean onBackPressed() {
        View view = getView();
        if (view == null) {
            return false;
        }
        DrawerLayout drawerLayout = view.findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }

    /** One WeatherFragment per location key, known by the key. */
    private final class PagerAdapter extends FragmentStateAdapter {
        PagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return FragmentArgs.instance.newFragmentWithString(WeatherFragment.class, keys.get(position));
        }

        @Override
        public int getItemCount() {
            return keys.size();
        }

        @Override
        public long getItemId(int position) {
            return keys.get(position).hashCode();
        }

        @Override
        public boolean containsItem(long itemId) {
            for (String key : keys) {
                if (key.hashCode() == itemId) {
                    return true;
                }
            }
            return false;
        }
    }
}
