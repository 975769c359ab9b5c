/*
 * Fetches notification themes from StyleViewModel, lists their previews in one column and, on a
 * tap, passes the theme's id to the view model's setNotificationStyle. onViewCreated wires the
 * list; onActivityCreated stores the view model, sets the mark from its current notification style
 * and observes the theme list while the view lives. themes follows the adapter's order, so a tap's
 * position indexes it directly.
 */
package com.evbebex.weather.ui.style.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.model.NotificationTheme;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.ui.style.StylePreviewAdapter;
import com.evbebex.weather.ui.style.StyleViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification styles; the one picked is shown at once, turning the notification on if it was
 * off.
 */
public final class NotificationStyleFragment extends BaseFragment {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Set in onActivityCreated; onThemeClick can rely on it because items only reach the adapter
     * through this view model's observer, which is registered after the assignment.
     */
    private StyleViewModel viewModel;
    private final List<NotificationTheme> themes = new ArrayList<>();
    private final StylePreviewAdapter adapter = new StylePreviewAdapter(this::onThemeClick);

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
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StyleViewModel.class);
        // The mark can be set before the list arrives, since setPreviews leaves selectedId alone.
        adapter.setSelectedId(viewModel.getNotificationStyle());
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.getNotificationThemes().observe(getViewLifecycleOwner(), list -> {
            themes.clear();
            themes.addAll(list);
            List<Integer> ids = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            for (NotificationTheme theme : list) {
                ids.add(theme.getId());
                urls.add(theme.getPreviewUrl());
            }
            adapter.setPreviews(ids, urls);
        });
    }

    private void onThemeClick(int position) {
        // Drops out-of-range positions such as -1 from a holder no longer in the list.
        if (position < 0 || position >= themes.size()) {
            return;
        }
        int id = themes.get(position).getId();
        // Unlike the icon page, every tap saves the style and raises the theme-changed flag, even
        // for the style already chosen.
        viewModel.setNotificationStyle(id);
        StyleActivity.Companion.setThemeChanged(true);
        adapter.setSelectedId(id);
    }
}
