/*
 * Fetches icon themes from StyleViewModel, shows their previews in a two-column grid and saves a
 * tapped theme's id as the app's icon type. The grid is wired in onViewCreated; onActivityCreated
 * then gets the view model through the injected factory, sets the mark from its current icon style
 * and observes the theme list while the view lives. themes keeps the adapter's order, so a tap's
 * position indexes it directly.
 */
package com.evbebex.weather.ui.style.icon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.settings.AppSettings;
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
 * The icon sets; the one picked becomes the app's icon set.
 */
public final class IconStyleFragment extends BaseFragment {
    /**
     * Must be set before onActivityCreated, which passes it to ViewModelProviders.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private final List<IconTheme> themes = new ArrayList<>();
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
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StyleViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(StyleViewModel.class);
        // Setting the mark before any list arrives works because setPreviews replaces only the
        // items and leaves selectedId alone.
        adapter.setSelectedId(viewModel.getIconStyle());
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModel.getIconThemes().observe(getViewLifecycleOwner(), list -> {
            themes.clear();
            themes.addAll(list);
            List<Integer> ids = new ArrayList<>();
            List<String> urls = new ArrayList<>();
            for (IconTheme theme : list) {
                ids.add(theme.getId());
                urls.add(theme.getPreviewUrl());
            }
            adapter.setPreviews(ids, urls);
        });
    }

    private void onThemeClick(int position) {
        // Positions outside the list are ignored, such as -1 from a holder no longer in the list.
        if (position < 0 || position >= themes.size()) {
            return;
        }
        int id = themes.get(position).getId();
        // Only a different id is saved and raises the theme-changed flag; tapping the current
        // theme leaves the stored setting untouched.
        if (id != AppSettings.INSTANCE.getIconType()) {
            AppSettings.INSTANCE.setIconType(id);
            StyleActivity.Companion.setThemeChanged(true);
        }
        adapter.setSelectedId(id);
    }
}
