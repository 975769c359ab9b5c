package com.evbebex.weather.ui.widgetconfig;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.ui.base.BaseActivity;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.locations.CityBean;

import javax.inject.Inject;

import weatherforecast.pro.weather.radar.R;

import java.util.List;

/**
 * The configure screen of a widget: its location is the app's own or one of the saved cities, or
 * a city added through the search (WidgetAddLocationActivity). The choice is stored as the
 * widget's location key, the widget is drawn again and the platform gets RESULT_OK with the
 * widget's id; leaving without a choice answers RESULT_CANCELED.
 */
public class SetLocationWidgetConfigActivity extends BaseActivity {
    static final int REQUEST_SEARCH_CITY = 12;
    static final int REQUEST_ADD_LOCATION = 13;
    @Inject
    WidgetCityViewModel viewModel;
    int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        setResult(RESULT_CANCELED, resultIntent());
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        setContentView(R.layout.activity_widget_location);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        findViewById(R.id.btn_add_location).setOnClickListener(view -> startActivityForResult(new Intent(this,
                WidgetAddLocationActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), REQUEST_ADD_LOCATION));
        viewModel.getCitiesLiveData().observe(this, this::showLocations);
    }

    /** Opens the city search; the city picked there becomes the widget's location. */
    final void searchCity() {
        SearchCityActivity.launcher.startForResultFromActivity(this, REQUEST_SEARCH_CITY);
    }

    private void showLocations(@Nullable List<CityBean> cities) {
        LinearLayout list = findViewById(R.id.ly_locations);
        list.removeAllViews();
        String widgetKey = AppSettings.INSTANCE.getWidgetLocationKey(widgetId);
        addRow(list, getString(R.string.widget_location_app), null, widgetKey == null);
        if (cities != null) {
            for (CityBean city : cities) {
                addRow(list, city.getLocalizedName(), city.getKey(), city.getKey().equals(widgetKey));
            }
        }
    }

    private void addRow(LinearLayout list, String name, @Nullable String key, boolean selected) {
        View row = LayoutInflater.from(this).inflate(R.layout.item_location_select, list, false);
        ((TextView) row.findViewById(R.id.tv_city_name)).setText(name);
        row.findViewById(R.id.img_selected).setVisibility(selected ? View.VISIBLE : View.GONE);
        row.setOnClickListener(view -> setWidgetLocation(key));
        list.addView(row);
    }

    /** Stores the widget's location (null: the app's), redraws the widget and answers the platform. */
    final void setWidgetLocation(@Nullable String key) {
        AppSettings.INSTANCE.setWidgetLocationKey(widgetId, key);
        WeatherWorkScheduler.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTypeForceUpdate(), widgetId);
        setResult(RESULT_OK, resultIntent());
        finish();
    }

    private Intent resultIntent() {
        return new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_LOCATION && resultCode == RESULT_OK) {
            // The city added there is already the widget's location.
            setResult(RESULT_OK, resultIntent());
            finish();
        } else if (requestCode == REQUEST_SEARCH_CITY && resultCode == RESULT_OK && data != null) {
            String key = data.getStringExtra("data");
            if (key != null) {
                setWidgetLocation(key);
            }
        }
    }
}
