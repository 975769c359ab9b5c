/*
 * Fetches widget entries from StyleViewModel, lists their previews in one column and, on a tap,
 * asks AppWidgetManager to pin the tapped entry's widget class. Nothing is saved and setSelectedId
 * is never called, so the adapter keeps its starting selection of -1. widgets follows the
 * adapter's order, so a tap's position indexes it directly.
 */
package com.evbebex.weather.ui.style.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.model.WidgetItem;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.style.StylePreviewAdapter;
import com.evbebex.weather.ui.style.StyleViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's widgets as previews; a tap asks the launcher to add that widget where the platform
 * allows it, else tells how to add it by hand.
 */
public final class WidgetStyleFragment extends BaseFragment {
    /**
     * Named factory here, so its injector writes it through injectFactory; it must be set before
     * onActivityCreated.
     */
    @Inject
    ViewModelProvider.Factory factory;
    private final List<WidgetItem> widgets = new ArrayList<>();
    private final StylePreviewAdapter adapter = new StylePreviewAdapter(this::onWidgetClick);

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_style_list, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StyleViewModel viewModel = ViewModelProviders.of(this, factory).get(StyleViewModel.class);
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.getWidgetItems().observe(getViewLifecycleOwner(), list -> {
            widgets.clear();
            widgets.addAll(list);
            List<Integer> ids = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            for (WidgetItem item : list) {
                ids.add(item.getId());
                urls.add(item.getPreviewUrl());
            }
            adapter.setPreviews(ids, urls);
        });
    }

    private void onWidgetClick(int position) {
        // Drops out-of-range positions such as -1 from a holder no longer in the list.
        if (position < 0 || position >= widgets.size()) {
            return;
        }
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        Context context = requireContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // requestPinAppWidget exists only from API 26 (O), and even then the current launcher may
        // not support pinning, which isRequestPinAppWidgetSupported reports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported()) {
            // The two nulls mean no extras for the widget provider and no callback on success.
            manager.requestPinAppWidget(new ComponentName(context, widgets.get(position).getWidgetClass()), null, null);
        } else {
            // Below API 26, or without launcher support, a long toast is all the user gets.
            Toast.makeText(context, R.string.widget_add_by_hand, Toast.LENGTH_LONG).show();
        }
    }
}
