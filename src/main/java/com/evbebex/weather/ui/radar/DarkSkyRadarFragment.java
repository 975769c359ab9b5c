/*
 * Shows a radar map web page for the hosting screen's location. onViewCreated sets up the toolbar,
 * enables JavaScript in the WebView and shows a progress bar while a page loads. It then observes
 * the activity-scoped RadarViewModel: the location sets the toolbar title, and each radar URL is
 * loaded into the WebView. onDestroyView destroys that WebView before the view goes.
 */
package com.evbebex.weather.ui.radar;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.evbebex.weather.ui.base.BaseFragment;

import weatherforecast.pro.weather.radar.R;

/**
 * The radar map web page of the screen's location, from the RadarViewModel its activity shares.
 */
public final class DarkSkyRadarFragment extends BaseFragment {
    /**
     * Set by injection, so it is not private. It must be in place before onViewCreated builds the
     * ViewModelProvider.
     */
    ViewModelProvider.Factory factory;

    /**
     * Kept as a field so that onDestroyView destroys the same WebView that onViewCreated set up.
     */
    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_radar, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity = getAppCompatActivity();
        if (activity != null) {
            activity.setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar));
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        View progress = view.findViewById(R.id.progress_bar);
        webView = view.findViewById(R.id.web_view);
        // The map is drawn by the page's scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links of the map stay in this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs for every page, including each new URL the ViewModel delivers, so the bar
                // returns on each load.
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }
        });
        // Scoped to the activity, so this fragment shares the ViewModel and its data with the
        // activity and any other fragment that uses it.
        RadarViewModel viewModel = new ViewModelProvider(requireActivity(), factory).get(RadarViewModel.class);
        viewModel.getLocationLiveData().observe(getViewLifecycleOwner(), location -> {
            if (activity != null) {
                activity.getSupportActionBar().setTitle(getString(R.string.radar_title_format, location.getLocationName()));
            }
        });
        // Each new URL replaces the page. LiveData replays the last URL to a new observer, so a
        // recreated view loads it again.
        viewModel.getRadarUrlLiveData().observe(getViewLifecycleOwner(), webView::loadUrl);
    }

    @Override
    public void onDestroyView() {
        // Releases the WebView's resources before the fragment's view hierarchy is torn down.
        webView.destroy();
        super.onDestroyView();
    }
}
