package com.evbebex.weather.ui.locationmanager;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbebex.rx.schedulers.RxSchedulers;
import com.evbebex.rx.transformers.RxTransformers;
import com.evbebex.weather.location.AndroidLocateObservable;
import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.support.CommonExtensionsKt;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The location manager's data: the saved cities in their order, the selected location (a city's
 * key, or null for the device's own location) and the city the device is in.
 */
public final class LocationViewModel extends AndroidViewModel {
    private final LocateRepository locateRepository;
    private final WeatherApiRepository weatherApiRepository;
    private final MutableLiveData<List<CityBean>> cityList = new MutableLiveData<>();
    private final MutableLiveData<LocationBean> currentLocation = new MutableLiveData<>();
    private final CompositeDisposable disposable = new CompositeDisposable();
    @Nullable
    private List<CityBean> savedCities;

    @Inject
    public LocationViewModel(@NotNull Application application, @NotNull LocateRepository locateRepository,
            @NotNull WeatherApiRepository weatherApiRepository) {
        super(application);
        this.locateRepository = locateRepository;
        this.weatherApiRepository = weatherApiRepository;
    }

    @NotNull
    public final LiveData<String> getSelectedKey() {
        return AppSettings.INSTANCE.getLocationKeyLiveData();
    }

    @NotNull
    public final LiveData<List<CityBean>> getCityList() {
        return cityList;
    }

    @NotNull
    public final LiveData<LocationBean> getCurrentLocation() {
        return currentLocation;
    }

    /** The cities as last read from the database, before any reordering on screen. */
    @Nullable
    public final List<CityBean> getSavedCities() {
        return savedCities;
    }

    /**
     * Reads the saved cities and follows their changes; with the location permission, also
     * locates the device and looks up the city it is in.
     */
    public final void load(@NotNull Context context) {
        disposable.clear();
        disposable.add(locateRepository.getCities().compose(RxSchedulers.ioToMain()).compose(RxTransformers.defaultTransformer()).subscribe(cities -> {
            savedCities = cities;
            cityList.setValue(cities);
        }));
        LocationBean known = AppSettings.INSTANCE.currentLocation();
        if (known != null) {
            currentLocation.setValue(known);
        }
        if (CommonExtensionsKt.hasLocationPermission(context)) {
            disposable.add(new AndroidLocateObservable(context.getApplicationContext())
                    .flatMap(location -> weatherApiRepository.locateByCoordinates((float) location.getLatitude(), (float) location.getLongitude(), true, false))
                    .compose(RxSchedulers.ioToMain()).compose(RxTransformers.defaultTransformer())
                    .subscribe(currentLocation::setValue));
        }
    }

    /** Makes the location of the key (null: the device's own) the app's location. */
    public final void setLocationKey(@Nullable String key) {
        AppSettings.INSTANCE.setLocationKey(key);
    }

    /** Removes the city; when it was the app's location, the device's own location takes over. */
    public final void deleteCity(@NotNull CityBean city) {
        if (city.getKey().equals(AppSettings.INSTANCE.getCurrentLocationKey())) {
            AppSettings.INSTANCE.setLocationKey(null);
        }
        disposable.add(locateRepository.deleteCity(city.getKey()).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, Throwable::printStackTrace));
    }

    /** Saves the cities' order as it is in the list. */
    public final void saveCityOrder(@NotNull List<CityBean> cities) {
        List<String> keys = new ArrayList<>();
        for (CityBean city : cities) {
            keys.add(city.getKey());
        }
        disposable.add(locateRepository.saveCityOrder(keys).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, Throwable::printStackTrace));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }
}
