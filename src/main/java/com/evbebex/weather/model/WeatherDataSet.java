/*
 * The parcel carries the location, current condition and daily forecasts in that fixed order, and
 * CREATOR reads them back in the same order into the constructor. The write and read sequences
 * must stay matched, or values land in the wrong fields. Each bean is written with
 * writeParcelable, which records its class name, so reading needs a class loader that can find
 * those classes.
 */
package com.evbebex.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;

/**
 * The weather of one location handed to the daily brief screen.
 */
public final class WeatherDataSet implements Parcelable {
    public static final Creator<WeatherDataSet> CREATOR = new Creator<WeatherDataSet>() {
        @Override
        public WeatherDataSet createFromParcel(Parcel source) {
            // This class's loader can see the app's bean classes, which readParcelable must
            // instantiate by name.
            ClassLoader loader = WeatherDataSet.class.getClassLoader();
            return new WeatherDataSet(source.readParcelable(loader), source.readParcelable(loader), source.readParcelable(loader));
        }

        @Override
        public WeatherDataSet[] newArray(int size) {
            return new WeatherDataSet[size];
        }
    };

    private final LocationBean location;
    private final CurrentConditionBean currentCondition;
    private final DailyForecastsBean dailyForecasts;

    public WeatherDataSet(LocationBean location, CurrentConditionBean currentCondition, DailyForecastsBean dailyForecasts) {
        this.location = location;
        this.currentCondition = currentCondition;
        this.dailyForecasts = dailyForecasts;
    }

    public LocationBean getLocation() {
        return location;
    }

    public CurrentConditionBean getCurrentCondition() {
        return currentCondition;
    }

    public DailyForecastsBean getDailyForecasts() {
        return dailyForecasts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null bean is written as a null marker and read back as null, so a partly filled set
        // survives the round trip.
        dest.writeParcelable(location, flags);
        dest.writeParcelable(currentCondition, flags);
        dest.writeParcelable(dailyForecasts, flags);
    }
}
