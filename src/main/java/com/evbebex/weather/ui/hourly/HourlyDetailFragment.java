/*
 * Shows one forecast hour in detail. The hour and the location come from the fragment arguments in
 * onCreate. onViewCreated then sets the toolbar title to the location name and fills every text
 * from the hour, using the location's time zone. Temperature, precipitation and wind use the units
 * in AppSettings, which are read while the view is built.
 */
package com.evbebex.weather.ui.hourly;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weatherapi.Units;
import com.evbebex.weatherapi.WindUnitsBean;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.Locale;
import java.util.TimeZone;

import weatherforecast.pro.weather.radar.R;

/**
 * One hour of the forecast: its time in the location's zone, the weather, temperature and real
 * feel, precipitation, wind, humidity and UV index, in the chosen units.
 */
public final class HourlyDetailFragment extends BaseFragment {
    private HourlyForecastBean hour;
    private LocationBean location;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Both are null when there are no arguments, and either one is null when its key is
        // missing.
        hour = arguments == null ? null : arguments.getParcelable("data");
        location = arguments == null ? null : arguments.getParcelable(HourlyDetailActivity.LOCATION_EXTRA);
        // A missing value ends the screen, since the view needs both.
        if (hour == null || location == null) {
            finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hourly_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same check again, because the lines below dereference both fields.
        if (hour == null || location == null) {
            return;
        }
        AppCompatActivity activity = getAppCompatActivity();
        if (activity != null) {
            // From here on the toolbar is the action bar, so getSupportActionBar below returns it.
            activity.setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar));
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle(location.getLocationName());
        }
        // A location without a time zone passes null to every DateFormatter call below.
        TimeZone timeZone = location.getTimeZone() == null ? null : location.getTimeZone().getTimeZone();
        long millis = hour.getEpochDateMillies();
        // Unit 0 is Celsius and any other value Fahrenheit. Temperatures are rounded with
        // Math.round, so 21.5 shows as "22°" and a real feel of -0.5 as "0°". A humidity of 65
        // shows as "65%" after its label.
        boolean celsius = AppSettings.INSTANCE.getTempUnit() == 0;
        ((TextView) view.findViewById(R.id.tv_date)).setText(DateFormatter.INSTANCE.format(millis, "EEEE", timeZone)
                + " " + DateFormatter.INSTANCE.formatDate(millis, timeZone));
        ((TextView) view.findViewById(R.id.tv_time)).setText(DateFormatter.INSTANCE.format(millis,
                DateFormatter.INSTANCE.is12HourFormat() ? "h a" : "HH:mm", timeZone));
        ((ImageView) view.findViewById(R.id.img_weather_icon)).setImageResource(
                WeatherIcons.INSTANCE.getIconRes(hour.getWeatherIcon(), hour.isDaylight()));
        ((TextView) view.findViewById(R.id.tv_weather_desc)).setText(hour.getIconPhrase());
        ((TextView) view.findViewById(R.id.tv_temp)).setText(String.format(Locale.getDefault(), "%d°",
                Math.round(celsius ? hour.getTempC() : hour.getTempF())));
        ((TextView) view.findViewById(R.id.tv_real_feel)).setText(String.format(Locale.getDefault(), "%s %d°",
                getString(R.string.RealFeel), Math.round(celsius ? hour.getRealFeelTempC() : hour.getRealFeelTempF())));
        ((TextView) view.findViewById(R.id.tv_precip_value)).setText(getString(R.string.detail_precipitation,
                hour.getPrecipitationProbability() + "%, " + getPrecipitationAmount()));
        ((TextView) view.findViewById(R.id.tv_wind_value)).setText(getString(R.string.detail_wind, getWindSpeed()));
        ((TextView) view.findViewById(R.id.tv_humidity)).setText(String.format(Locale.getDefault(), "%s %d%%",
                getString(R.string.weather_humidity), hour.getRelativeHumidity()));
        ((TextView) view.findViewById(R.id.tv_uv)).setText(getString(R.string.detail_uv, hour.getUvIndex()));
    }

    /** The hour's liquid amount, given in millimetres, in the chosen unit: 0 cm, 2 inches, else mm. */
    private String getPrecipitationAmount() {
        // A missing total counts as 0. The value is a string parsed as a float, so "2.5" becomes
        // 2.5f and the default case shows "2.5 mm". The format follows the device locale, which
        // may use a comma as the decimal separator.
        float mm = hour.getTotalLiquid() == null ? 0f : Float.parseFloat(hour.getTotalLiquid().getValue());
        // Unit 1 and any unknown value fall through to millimetres.
        switch (AppSettings.INSTANCE.getPrecipitationUnit()) {
            case 0:
                return String.format(Locale.getDefault(), "%.2f cm", Units.mm2cm(mm));
            case 2:
                return String.format(Locale.getDefault(), "%.2f in", Units.mm2in(mm));
            default:
                return String.format(Locale.getDefault(), "%.1f mm", mm);
        }
    }

    /** The wind speed in the chosen unit: 0 km/h, 1 mph, 3 knots, else m/s. */
    private String getWindSpeed() {
        WindUnitsBean wind = hour.getWind();
        // Each speed is read already converted from the wind bean; this only picks one and appends
        // its unit label.
        switch (AppSettings.INSTANCE.getWindUnit()) {
            case 0:
                return wind.getSpeedByKmh() + " " + getString(R.string.kmh);
            case 1:
                return wind.getSpeedByMph() + " " + getString(R.string.mph);
            case 3:
                return wind.getSpeedByKt() + " " + getString(R.string.kt);
            default:
                return wind.getSpeedByMs() + " " + getString(R.string.ms);
        }
    }
}
