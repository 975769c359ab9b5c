/*
 * The user types a city name, sees the matching cities and picks one. Each text change goes to
 * SearchCityViewModel.search, and its cities LiveData drives the list, the progress bar and the
 * empty or error message through showCities. A tap on a row calls addCity. The addedKey LiveData
 * then either ends the screen with RESULT_OK, or hides the progress bar and shows a toast. The
 * view model is built and observed in onActivityCreated, which runs after onViewCreated has wired
 * the views.
 */
package com.evbebex.weather.ui.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.Status;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weatherapi.locations.LocationBean;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

import java.util.List;

/**
 * Type a city's name, see the matching cities, pick one: it is saved, and its key goes back to
 * the caller as the result extra "data".
 */
public final class SearchCityFragment extends BaseFragment {
    /**
     * Filled by injection. It is used only to build SearchCityViewModel in onActivityCreated.
     */
    @Inject
    ViewModelProvider.Factory factory;
    private SearchCityViewModel viewModel;
    /**
     * One adapter lasts for the fragment's whole life, and showCities refills it on every update.
     */
    private final SearchCityAdapter adapter = new SearchCityAdapter();

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_city, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity = getAppCompatActivity();
        if (activity != null) {
            activity.setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar));
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        // A Kotlin Function1 must return Unit, so the Java lambda returns Unit.INSTANCE.
        adapter.setOnItemClickListener(location -> {
            onCityPicked(location);
            return Unit.INSTANCE;
        });
        ((EditText) view.findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is forwarded, including deleting all the text. Trimming the text and
                // dropping older searches happen in the view model.
                viewModel.search(s.toString());
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this, factory).get(SearchCityViewModel.class);
        // The observers are tied to the view's lifecycle. They stop when the view is destroyed and
        // are not added twice when the view is recreated.
        viewModel.getCities().observe(getViewLifecycleOwner(), this::showCities);
        viewModel.getAddedKey().observe(getViewLifecycleOwner(), this::onCityAdded);
    }

    /**
     * An update that arrives while no view exists is dropped.
     */
    private void showCities(Resource<List<LocationBean>> resource) {
        View root = getView();
        if (root == null) {
            return;
        }
        boolean loading = resource.getStatus() == Status.LOADING;
        root.findViewById(R.id.progress_bar).setVisibility(loading ? View.VISIBLE : View.GONE);
        List<LocationBean> list = resource.getData();
        // During LOADING the data is null, and setLocations treats null as empty. As a result, the
        // old results disappear while the new search runs.
        adapter.setLocations(list);
        TextView empty = root.findViewById(R.id.tv_empty);
        // An ERROR shows the failure text. A SUCCESS with an empty list shows "none" only when the
        // field holds non-blank text, so the empty success sent for blank input shows no message.
        // LOADING hides the message.
        if (resource.getStatus() == Status.ERROR) {
            empty.setText(R.string.search_city_failed);
            empty.setVisibility(View.VISIBLE);
        } else if (resource.getStatus() == Status.SUCCESS && list != null && list.isEmpty()
                && ((EditText) root.findViewById(R.id.et_search)).getText().toString().trim().length() > 0) {
            empty.setText(R.string.search_city_none);
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    /**
     * The progress bar stays visible until onCityAdded hides it or finishes the screen.
     */
    private void onCityPicked(LocationBean location) {
        View root = getView();
        if (root != null) {
            root.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        }
        viewModel.addCity(location);
    }

    /**
     * Any status other than SUCCESS is handled here as a failure.
     */
    private void onCityAdded(Resource<String> resource) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (resource.getStatus() == Status.SUCCESS) {
            // The key comes from the city the repository returns, not from the tapped row.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", resource.getData()));
            finish();
        } else {
            View root = getView();
            if (root != null) {
                root.findViewById(R.id.progress_bar).setVisibility(View.GONE);
            }
            // This reuses the same string shown when a search fails.
            Toast.makeText(activity, R.string.search_city_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
