/*
 * Fills a one-screen summary from a WeatherDataSet read from the fragment's arguments in onCreate;
 * without one the host is closed and onViewCreated only wires the two buttons. Temperatures follow
 * the app's unit setting, the current and feels-like values rounded and today's maximum and
 * minimum shown as the forecast gives them, while day, night and precipitation come from the first
 * daily forecast. Dates use the location's zone.
 */
package com.evbebex.weather.ui.brief;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.FragmentArgs;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import weatherforecast.pro.weather.radar.R;

/**
 * The day's summary of the brief's weather: the place and date, the weather now, today's day and
 * night with their temperatures and precipitation, and the forecast's headline. "More" opens the
 * app.
 */
public final class BriefFragment extends BaseFragment {
    /**
     * Null when the arguments hold no data set; every view step after the buttons depends on it.
     */
    private WeatherDataSet data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = FragmentArgs.instance.getParcelableArg(this);
        // finish() closes the host activity but does not stop this lifecycle at once, so the view
        // can still be created; onViewCreated checks again.
        if (data == null) {
            finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brief, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons are wired before the data check, so a screen without data can still be
        // closed or left for the app.
        view.findViewById(R.id.btn_close).setOnClickListener(v -> finish());
        view.findViewById(R.id.btn_more).setOnClickListener(v -> {
            MainActivity.Companion.start(v.getContext(), MainActivity.ACTION_WEATHER_BRIEFING);
            finish();
        });
        if (data == null) {
            return;
        }
        boolean celsius = AppSettings.INSTANCE.getTempUnit() == 0;
        LocationBean location = data.getLocation();
        // A location without a zone passes null to DateFormatter for both the day name and the
        // date.
        TimeZone timeZone = location.getTimeZone() == null ? null : location.getTimeZone().getTimeZone();
        // One timestamp feeds the day name and the date, so both describe the same instant.
        long now = System.currentTimeMillis();
        ((TextView) view.findViewById(R.id.tv_location)).setText(
                location.getLocationName() + ", " + location.getCountryName());
        ((TextView) view.findViewById(R.id.tv_date)).setText(DateFormatter.INSTANCE.format(now, "EEEE", timeZone)
                + " " + DateFormatter.INSTANCE.formatDate(now, timeZone));

        // The current and feels-like temperatures go through Math.round, halves rounding up: 21.5
        // gives 22° and -0.5 gives 0°.
        CurrentConditionBean current = data.getCurrentCondition();
        ((ImageView) view.findViewById(R.id.img_weather_icon)).setImageResource(
                WeatherIcons.INSTANCE.getIconRes(current.getIconId(), current.isDayTime()));
        ((TextView) view.findViewById(R.id.tv_temp)).setText(String.format(Locale.getDefault(), "%d°",
                Math.round(celsius ? current.getTempC() : current.getTempF())));
        ((TextView) view.findViewById(R.id.tv_weather_desc)).setText(current.getWeatherDesc());
        ((TextView) view.findViewById(R.id.tv_real_feel)).setText(String.format(Locale.getDefault(), "%s %d°",
                getString(R.string.RealFeel), Math.round(celsius ? current.getRealFeelTempC() : current.getRealFeelTempF())));

        DailyForecastsBean daily = data.getDailyForecasts();
        List<DailyForecastItemBean> days = daily.getDailyForecasts();
        // An absent or empty list of days skips the day, night and precipitation views, which then
        // keep the layout's text.
        if (days != null && !days.isEmpty()) {
            // The first day is taken as today; its maximum goes with the day, its minimum with the
            // night, and its precipitation chance gets a percent sign appended.
            DailyForecastItemBean today = days.get(0);
            ((TextView) view.findViewById(R.id.tv_day_temp)).setText(String.format(Locale.getDefault(), "↑%d°",
                    celsius ? today.getTempMaxC() : today.getTempMaxF()));
            ((TextView) view.findViewById(R.id.tv_day_desc)).setText(today.getDay().getShortPhrase());
            ((TextView) view.findViewById(R.id.tv_night_temp)).setText(String.format(Locale.getDefault(), "↓%d°",
                    celsius ? today.getTempMinC() : today.getTempMinF()));
            ((TextView) view.findViewById(R.id.tv_night_desc)).setText(today.getNight().getShortPhrase());
            ((TextView) view.findViewById(R.id.tv_precip_value)).setText(getString(R.string.detail_precipitation,
                    today.getPrecipitationProbability() + "%"));
        }
        // The headline is set only when present; otherwise its view keeps the layout's text.
        if (daily.getHeadline() != null) {
            ((TextView) view.findViewById(R.id.tv_headline)).setText(daily.getHeadline().getText());
        }
    }
}
