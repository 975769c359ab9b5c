/*
 * Pages through forecast days, one day per page, with a ViewPager2. onViewCreated reads the day
 * list, the time zone and the start position from the arguments, and finishes the screen when the
 * list is missing. It then gives the list and the zone to DayPageAdapter. Each page is bound from
 * one DailyForecastItemBean. Temperatures use the unit from AppSettings, and times use the
 * location's zone and the device's 12-hour or 24-hour clock.
 */
package com.evbebex.weather.ui.dailydetail;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evbebex.weather.extensions.AndroidExtensionsKt;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import weatherforecast.pro.weather.radar.R;

/**
 * One day of a forecast per page: day and night, temperatures, precipitation, sun rise and set.
 * It opens at the chosen day and pages to the others.
 */
public final class DailyDetailFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_daily_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        List<DailyForecastItemBean> days = arguments.getParcelableArrayList(DailyDetailActivity.EXTRA_DATA);
        if (days == null) {
            finish();
            return;
        }
        AppCompatActivity activity = getAppCompatActivity();
        if (activity != null) {
            activity.setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar));
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle(R.string.daily_detail_title);
        }
        TimeZoneBean timeZone = arguments.getParcelable(DailyDetailActivity.EXTRA_TIME_ZONE);
        ViewPager2 pager = view.findViewById(R.id.view_pager);
        // A null TimeZoneBean gives a null zone, which is passed to DateFormatter unchanged.
        pager.setAdapter(new DayPageAdapter(days, timeZone == null ? null : timeZone.getTimeZone()));
        // The start position is applied only on first creation, so a recreated screen does not
        // jump back to the tapped day.
        if (savedInstanceState == null) {
            // The false argument jumps without a scroll animation. If the position is missing,
            // getInt returns 0, and ViewPager2 clamps a position outside the list into range.
            pager.setCurrentItem(arguments.getInt(DailyDetailActivity.EXTRA_POSITION), false);
        }
    }

    /** The pages of the days, each in the location's time zone. */
    static final class DayPageAdapter extends RecyclerView.Adapter<DayPageAdapter.PageHolder> {
        /**
         * The list from the arguments, used as it is. The adapter never changes it.
         */
        private final List<DailyForecastItemBean> days;
        private final TimeZone timeZone;

        DayPageAdapter(List<DailyForecastItemBean> days, TimeZone timeZone) {
            this.days = days;
            this.timeZone = timeZone;
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(AndroidExtensionsKt.inflate(parent, R.layout.item_daily_detail, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // The day half shows the max temperature and the day icon. The night half shows the
            // min temperature and the night icon, with the true or false flag telling WeatherIcons
            // which half it is. Precipitation is the probability followed by "%", so 40 becomes
            // "40%" inside detail_precipitation.
            DailyForecastItemBean day = days.get(position);
            View page = holder.itemView;
            // A temp unit of 0 takes the C fields, and any other value takes the F fields. The
            // setting is read on every bind, so a change shows on pages bound after it.
            boolean celsius = AppSettings.INSTANCE.getTempUnit() == 0;
            // The pattern for sunrise and sunset. A time shows as "6:05 AM" with the 12-hour
            // setting and as "06:05" otherwise.
            String time = DateFormatter.INSTANCE.is12HourFormat() ? "h:mm a" : "HH:mm";
            ((TextView) page.findViewById(R.id.tv_week)).setText(
                    DateFormatter.INSTANCE.format(day.getEpochDateMillis(), "EEEE", timeZone));
            ((TextView) page.findViewById(R.id.tv_date)).setText(
                    DateFormatter.INSTANCE.formatDate(day.getEpochDateMillis(), timeZone));
            ((ImageView) page.findViewById(R.id.img_day_icon)).setImageResource(
                    WeatherIcons.INSTANCE.getIconRes(day.getDayIcon(), true));
            ((TextView) page.findViewById(R.id.tv_day_temp)).setText(String.format(Locale.getDefault(), "%d°",
                    celsius ? day.getTempMaxC() : day.getTempMaxF()));
            ((TextView) page.findViewById(R.id.tv_day_desc)).setText(day.getDay().getShortPhrase());
            ((ImageView) page.findViewById(R.id.img_night_icon)).setImageResource(
                    WeatherIcons.INSTANCE.getIconRes(day.getNightIcon(), false));
            ((TextView) page.findViewById(R.id.tv_night_temp)).setText(String.format(Locale.getDefault(), "%d°",
                    celsius ? day.getTempMinC() : day.getTempMinF()));
            ((TextView) page.findViewById(R.id.tv_night_desc)).setText(day.getNight().getShortPhrase());
            ((TextView) page.findViewById(R.id.tv_precip_value)).setText(page.getContext().getString(
                    R.string.detail_precipitation, day.getPrecipitationProbability() + "%"));
            ((TextView) page.findViewById(R.id.tv_sunrise)).setText(page.getContext().getString(R.string.detail_sunrise,
                    DateFormatter.INSTANCE.format(day.getSun().getEpochRiseMillies(), time, timeZone)));
            ((TextView) page.findViewById(R.id.tv_sunset)).setText(page.getContext().getString(R.string.detail_sunset,
                    DateFormatter.INSTANCE.format(day.getSun().getEpochSetMillies(), time, timeZone)));
        }

        @Override
        public int getItemCount() {
            // One page per day. An empty list shows no pages.
            return days.size();
        }

        /**
         * Caches no views, so onBindViewHolder looks up every view again on each bind.
         */
        static final class PageHolder extends RecyclerView.ViewHolder {
            PageHolder(@NonNull View view) {
                super(view);
            }
        }
    }
}
