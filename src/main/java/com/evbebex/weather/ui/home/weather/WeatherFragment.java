package com.evbebex.weather.ui.home.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.home.WeatherPagerAdapter;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;

import weatherforecast.pro.weather.radar.R;

/**
 * One page of the home screen: the cards of one location, whose key is the fragment's string
 * argument. Pulling the list down loads the weather again.
 */
public final class WeatherFragment extends BaseFragment {
    ViewModelProvider.Factory factory;

    private WeatherPagerViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weather, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, factory).get(WeatherPagerViewModel.class);
        // The cards observe with this owner, so it is set before the adapter makes them.
        viewModel.setLifecycleOwner(getViewLifecycleOwner());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(new WeatherPagerAdapter(viewModel));

        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(viewModel::refresh);
        // The daily forecast is the last part a load waits for, whether it comes or fails.
        viewModel.getDailyForecastLiveData().observe(getViewLifecycleOwner(), it -> refreshLayout.setRefreshing(false));

        String key = FragmentArgs.instance.getStringArg(this);
        if (key != null) {
            viewModel.load(key);
        }
    }

    @Override
    public void onDestroyView() {
        RecyclerView recyclerView = getView() == null ? null : getView().findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            // Lets the adapter end its cards, which hold the view's owner.
            recyclerView.setAdapter(null);
        }
        viewModel.setLifecycleOwner(null);
        super.onDestroyView();
    }
}
