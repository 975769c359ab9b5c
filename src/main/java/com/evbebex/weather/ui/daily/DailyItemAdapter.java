package com.evbebex.weather.ui.daily;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.extensions.AndroidExtensionsKt;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.DailyForecastDiffCallback;
import com.evbebex.weather.support.DateFormatter;
import com.evbebex.weather.support.WeatherIcons;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import weatherforecast.pro.weather.radar.R;

public final class DailyItemAdapter extends ListAdapter<DailyForecastItemBean, DailyItemAdapter.DailItemHolder> {
    @Nullable
    private TimeZone timeZone;
    @Nullable
    private Function2<? super Integer, ? super DailyForecastItemBean, Unit> listener;
    private int type;
    @Nullable
    private List<DailyForecastItemBean> data = CollectionsKt.emptyList();

    public DailyItemAdapter() {
        super(new DailyForecastDiffCallback());
    }

    @Override
    public void onBindViewHolder(@NotNull DailItemHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        DailyForecastItemBean item = getItem(position);
        int type = this.type;
        if (type == 0) {
            View itemView = holder.itemView;
            TextView weekView = (itemView.findViewById(R.id.tv_simple_week));
            Intrinsics.checkExpressionValueIsNotNull(weekView, "tv_simple_week");
            weekView.setText(DateFormatter.INSTANCE.formatWeekDay(
                    item.getEpochDateMillis(), this.timeZone));
            TextView dateView = (itemView.findViewById(R.id.tv_simple_date));
            Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_simple_date");
            dateView.setText(DateFormatter.INSTANCE.formatDate(item.getEpochDateMillis(), this.timeZone));
            try {
                TextView descView = (AppCompatTextView) itemView.findViewById(R.id.tv_simple_desc);
                Intrinsics.checkExpressionValueIsNotNull(descView, "tv_simple_desc");
                descView.setText(item.getDayDesc());
            } catch (Exception unused) {
            } catch (OutOfMemoryError error) {
                System.gc();
            }

            ImageView iconView = (itemView.findViewById(R.id.img_simple_icon));
            iconView.setImageResource(WeatherIcons.INSTANCE.getIconRes(item.getDayIcon(), true));
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                TextView tempView = (itemView.findViewById(R.id.tv_simple_temp_max_min));
                Intrinsics.checkExpressionValueIsNotNull(tempView, "tv_simple_temp_max_min");
                Locale locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                String text = String.format(locale, "%d°/%d°", item.getTempMaxC(), item.getTempMinC());
                Intrinsics.checkExpressionValueIsNotNull((Object) text, "java.lang.String.format(locale, format, *args)");
                tempView.setText(text);
            } else {
                TextView tempView = (itemView.findViewById(R.id.tv_simple_temp_max_min));
                Intrinsics.checkExpressionValueIsNotNull(tempView, "tv_simple_temp_max_min");
                Locale locale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
                String text = String.format(locale, "%d°/%d°", item.getTempMaxF(), item.getTempMinF());
                Intrinsics.checkExpressionValueIsNotNull((Object) text, "java.lang.String.format(locale, format, *args)");
                tempView.setText(text);
            }
            TextView precipView = (itemView.findViewById(R.id.tv_simple_precip_value));
            Intrinsics.checkExpressionValueIsNotNull(precipView, "tv_simple_precip_value");
            precipView.setText(String.valueOf(item.getPrecipitationProbability()) + "%");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function2<Integer, DailyForecastItemBean, Unit> listener = DailyItemAdapter.this.getListener();
                    if (listener != null) {
                        Integer adapterPosition = holder.getAdapterPosition();
                        Intrinsics.checkExpressionValueIsNotNull(item, "item");
                        listener.invoke(adapterPosition, item);
                    }
                }
            });
        } else {
            View itemView = holder.itemView;
            TextView weekView = (itemView.findViewById(R.id.tv_week));
            Intrinsics.checkExpressionValueIsNotNull(weekView, "tv_week");
            weekView.setText(DateFormatter.INSTANCE.formatWeekDay(
                    item.getEpochDateMillis(), this.timeZone));
            TextView dateView = (itemView.findViewById(R.id.tv_date));
            Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_date");
            dateView.setText(DateFormatter.INSTANCE.formatDate(item.getEpochDateMillis(), this.timeZone));
            if (AppSettings.INSTANCE.getTempUnit() == 0) {
                TextView dayTempView = (itemView.findViewById(R.id.tv_day_temp));
                Intrinsics.checkExpressionValueIsNotNull(dayTempView, "tv_day_temp");
                Locale dayLocale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(dayLocale, "Locale.getDefault()");
                String dayText = String.format(dayLocale, "↑%d°", item.getTempMaxC());
                Intrinsics.checkExpressionValueIsNotNull((Object) dayText, "java.lang.String.format(locale, format, *args)");
                dayTempView.setText(dayText);
                TextView nightTempView = (itemView.findViewById(R.id.tv_night_temp));
                Intrinsics.checkExpressionValueIsNotNull(nightTempView, "tv_night_temp");
                Locale nightLocale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(nightLocale, "Locale.getDefault()");
                String nightText = String.format(nightLocale, "↓%d°", item.getTempMinC());
                Intrinsics.checkExpressionValueIsNotNull((Object) nightText, "java.lang.String.format(locale, format, *args)");
                nightTempView.setText(nightText);
            } else {
                TextView dayTempView = (itemView.findViewById(R.id.tv_day_temp));
                Intrinsics.checkExpressionValueIsNotNull(dayTempView, "tv_day_temp");
                Locale dayLocale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(dayLocale, "Locale.getDefault()");
                String dayText = String.format(dayLocale, "↑%d°", item.getTempMaxF());
                Intrinsics.checkExpressionValueIsNotNull((Object) dayText, "java.lang.String.format(locale, format, *args)");
                dayTempView.setText(dayText);
                TextView nightTempView = (itemView.findViewById(R.id.tv_night_temp));
                Intrinsics.checkExpressionValueIsNotNull(nightTempView, "tv_night_temp");
                Locale nightLocale = Locale.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(nightLocale, "Locale.getDefault()");
                String nightText = String.format(nightLocale, "↓%d°", item.getTempMinF());
                Intrinsics.checkExpressionValueIsNotNull((Object) nightText, "java.lang.String.format(locale, format, *args)");
                nightTempView.setText(nightText);
            }
            ImageView dayIconView = (itemView.findViewById(R.id.img_day_icon));
            dayIconView.setImageResource(WeatherIcons.INSTANCE.getIconRes(item.getDayIcon(), true));
            ImageView nightIconView = (itemView.findViewById(R.id.img_night_icon));
            nightIconView.setImageResource(WeatherIcons.INSTANCE.getIconRes(item.getNightIcon(), false));
            TextView dayDescView = (AppCompatTextView) itemView.findViewById(R.id.tv_day_desc);
            Intrinsics.checkExpressionValueIsNotNull(dayDescView, "tv_day_desc");
            dayDescView.setText(item.getDay().getShortPhrase());
            TextView nightDescView = (AppCompatTextView) itemView.findViewById(R.id.tv_night_desc);
            Intrinsics.checkExpressionValueIsNotNull(nightDescView, "tv_night_desc");
            nightDescView.setText(item.getNight().getShortPhrase());
            DailyForecastItemBean.RiseSetBean sunBean = item.getSun();
            String formatPattern = AppSettings.INSTANCE.getTimeFormat() == 0 ? "h:mm a" : "HH:mm";
            String sunrise = DateFormatter.INSTANCE.format(sunBean.getEpochRiseMillies(), formatPattern, this.timeZone);
            String sunset = DateFormatter.INSTANCE.format(sunBean.getEpochSetMillies(), formatPattern, this.timeZone);
            TextView sunriseView = (itemView.findViewById(R.id.tv_sunrise));
            Intrinsics.checkExpressionValueIsNotNull(sunriseView, "tv_sunrise");
            Locale sunriseLocale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(sunriseLocale, "Locale.getDefault()");
            String sunriseText = String.format(sunriseLocale, "%s %s", itemView.getContext().getText(R.string.sunrise), sunrise);
            Intrinsics.checkExpressionValueIsNotNull((Object) sunriseText, "java.lang.String.format(locale, format, *args)");
            sunriseView.setText(sunriseText);
            TextView sunsetView = (itemView.findViewById(R.id.tv_sunset));
            Intrinsics.checkExpressionValueIsNotNull(sunsetView, "tv_sunset");
            Locale sunsetLocale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(sunsetLocale, "Locale.getDefault()");
            String sunsetText = String.format(sunsetLocale, "%s %s", itemView.getContext().getText(R.string.sunset), sunset);
            Intrinsics.checkExpressionValueIsNotNull((Object) sunsetText, "java.lang.String.format(locale, format, *args)");
            sunsetView.setText(sunsetText);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function2<Integer, DailyForecastItemBean, Unit> listener = DailyItemAdapter.this.getListener();
                    if (listener != null) {
                        Integer adapterPosition = holder.getAdapterPosition();
                        Intrinsics.checkExpressionValueIsNotNull(item, "item");
                        listener.invoke(adapterPosition, item);
                    }
                }
            });
        }
    }

    public final void setListener(@Nullable Function2<? super Integer, ? super DailyForecastItemBean, Unit> value) {
        this.listener = value;
    }

    public final void setTimeZone(@Nullable TimeZone value) {
        this.timeZone = value;
        if (value != null) {
            notifyDataSetChanged();
        }
    }

    public final void setData(@Nullable List<DailyForecastItemBean> value) {
        this.data = value;
        submitList(value != null ? CollectionsKt.toMutableList(value) : null);
    }

    @Nullable
    public final List<DailyForecastItemBean> getData() {
        return this.data;
    }

    public final void setType(int value) {
        this.type = value;
    }

    @Nullable
    public final Function2<Integer, DailyForecastItemBean, Unit> getListener() {
        return (Function2<Integer, DailyForecastItemBean, Unit>) this.listener;
    }

    @Nullable
    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public int getItemViewType(int position) {
        return this.type;
    }

    @Override
    @NotNull
    public DailItemHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        DailItemHolder holder;
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        if (viewType == 0) {
            View view = AndroidExtensionsKt.inflate(parent, R.layout.item_daily_forecast, false);
            holder = new DailItemHolder(view);
        } else {
            View view = AndroidExtensionsKt.inflate(parent, R.layout.item_daily_forecast_day_and_night, false);
            holder = new DailItemHolder(view);
        }
        return holder;
    }

    public static final class DailItemHolder extends RecyclerView.ViewHolder {
        public DailItemHolder(@NotNull View view) {
            super(view);
        }
    }
}
