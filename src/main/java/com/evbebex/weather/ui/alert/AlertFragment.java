/*
 * Displays one weather alert. onCreate reads the location and alert Parcelables from the argument
 * Bundle that AlertActivity builds, and onViewCreated fills the toolbar and text views from them.
 * The toolbar becomes the support action bar with an up arrow. It is tinted with the alert's color
 * and titled with its description. The area summary and detail fill two text views, and the
 * location line reads "name, country". View lookups go through a lazily built id map, which
 * onDestroyView clears.
 */
package com.evbebex.weather.ui.alert;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import weatherforecast.pro.weather.radar.R;

public final class AlertFragment extends com.evbebex.weather.ui.base.BaseFragment {
    @NotNull
    public com.evbebex.weatherapi.locations.LocationBean location;
    @NotNull
    public com.evbebex.weatherapi.alerts.AlertBean alert;
    private java.util.HashMap _$_findViewCache;
    
    @NotNull
    public final com.evbebex.weatherapi.locations.LocationBean getLocation() {
        return location;
    }
    
    public final void setLocation(@NotNull
    com.evbebex.weatherapi.locations.LocationBean location) {
        this.location = location;
    }
    
    @NotNull
    public final com.evbebex.weatherapi.alerts.AlertBean getAlert() {
        return alert;
    }
    
    public final void setAlert(@NotNull
    com.evbebex.weatherapi.alerts.AlertBean alert) {
        this.alert = alert;
    }
    
    @java.lang.Override
    public void onCreate(@Nullable
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments at all the fragment calls finish(). When arguments exist, both entries
        // are required.
        if (arguments != null) {
            Parcelable locationArg = arguments.getParcelable("location");
            // A missing location or alert fails here with NullPointerException instead of later
            // inside onViewCreated.
            if (locationArg == null) {
                throw new NullPointerException();
            }
            location = (LocationBean) locationArg;
            Parcelable alertArg = arguments.getParcelable("data");
            if (alertArg == null) {
                throw new NullPointerException();
            }
            alert = (AlertBean) alertArg;
            return;
        }
        finish();
    }
    
    @java.lang.Override
    @Nullable
    public android.view.View onCreateView(@NotNull
    android.view.LayoutInflater inflater, @Nullable
    android.view.ViewGroup container, @Nullable
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alert, container, false);
    }
    
    @java.lang.Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the view tree being destroyed. Keeping them would hand out
        // detached views after the view is recreated.
        _$_clearFindViewByIdCache();
    }
    
    @java.lang.Override
    public void onViewCreated(@NotNull
    android.view.View view, @Nullable
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any Exception while binding ends the method, leaving the views after the failing step
        // unfilled. An OutOfMemoryError only requests System.gc().
        try {
            AppCompatActivity activity = getAppCompatActivity();
            if (activity != null) {
                activity.setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
            }
            AppCompatActivity hostActivity = getAppCompatActivity();
            if (hostActivity != null) {
                ActionBar supportActionBar = hostActivity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
            String color = alert.getColor();
            if (color != null) {
                // parseColor accepts forms like "#RRGGBB" or a color name. For example, "#FFFF00"
                // gives Color.YELLOW (0xFFFFFF00). An unparsable string throws
                // IllegalArgumentException, which the catch absorbs, so the title, texts and
                // location are skipped.
                int parseColor = Color.parseColor(color);
                // Pure yellow is replaced by the app's alert yellow
                int backgroundColor = parseColor == Color.YELLOW
                        ? getResources().getColor(R.color.alert_yellow) : parseColor;
                ((Toolbar) _$_findCachedViewById(R.id.toolbar)).setBackgroundColor(backgroundColor);
            }
            hostActivity.getSupportActionBar().setTitle(alert.getDescriptionString());
            AlertBean.AreaBean aeraBean = alert.getAeraBean();
            if (aeraBean != null) {
                // A null or empty summary leaves the summary view with its inflated text.
                String summary = aeraBean.getSummary();
                // Summaries containing "Accu" are not shown
                if (summary != null && summary.length() != 0 && !summary.contains("Accu")) {
                    TextView summaryView = (TextView) _$_findCachedViewById(R.id.tv_alert_summary);
                    summaryView.setText(summary);
                }
                String detail = aeraBean.getDetail();
                if (detail != null && detail.length() != 0) {
                    // For example, "<p>Heavy rain</p>" becomes "Heavy rain".
                    TextView descView = (TextView) _$_findCachedViewById(R.id.tv_alert_desc);
                    // Strip HTML tags from the detail text
                    descView.setText(detail.replaceAll("<[.[^>]]*>", ""));
                }
            }
            TextView locationView = (TextView) _$_findCachedViewById(R.id.tv_location);
            // For example, name "Paris" and country "France" give "Paris, France". A null part is
            // appended as the text "null".
            locationView.setText(new StringBuilder()
                    .append(location.getLocationName())
                    .append(", ")
                    .append(location.getCountryName())
                    .toString());
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }
    
    public AlertFragment() {
        super();
    }
    
    @java.lang.Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    @java.lang.Override
    public android.view.View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            // When the fragment has no view, for example after onDestroyView, this returns null
            // without caching anything.
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
