package com.evbebex.weather.ui.city;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbebex.rx.schedulers.RxSchedulers;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.model.Status;
import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

/**
 * City search: the cities whose names match the typed text, and the saving of the one picked.
 */
public final class SearchCityViewModel extends AndroidViewModel {
    private final WeatherApiRepository dataSource;
    private final LocateRepository locateRepository;
    private final MutableLiveData<Resource<List<LocationBean>>> cities = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> addedKey = new MutableLiveData<>();
    private final CompositeDisposable disposable = new CompositeDisposable();
    private Disposable searching;

    @Inject
    public SearchCityViewModel(@NotNull Application application, @NotNull WeatherApiRepository dataSource,
            @NotNull LocateRepository locateRepository) {
        super(application);
        this.dataSource = dataSource;
        this.locateRepository = locateRepository;
    }

    /** The result of the latest search. */
    @NotNull
    public final LiveData<Resource<List<LocationBean>>> getCities() {
        return cities;
    }

    /** The key of the city once it is saved, or the error that stopped it. */
    @NotNull
    public final LiveData<Resource<String>> getAddedKey() {
        return addedKey;
    }

    /** Searches the text; a newer search replaces one still running, and blank text clears the list. */
    public final void search(@NotNull String text) {
        if (searching != null) {
            disposable.remove(searching);
        }
        String name = text.trim();
        if (name.isEmpty()) {
            cities.setValue(Resource.Companion.success(Collections.<LocationBean>emptyList()));
            return;
        }
        cities.setValue(new Resource<>(Status.LOADING, null, null));
        searching = dataSource.searchCity(name).compose(RxSchedulers.ioToMain()).subscribe(
                list -> cities.setValue(Resource.Companion.success(list)),
                error -> cities.setValue(Resource.Companion.error(error.getMessage())));
        disposable.add(searching);
    }

    /** Saves the city among the user's cities. */
    public final void addCity(@NotNull LocationBean location) {
        disposable.add(locateRepository.addCity(location.getKey()).compose(RxSchedulers.ioToMain()).subscribe(
                city -> addedKey.setValue(Resource.Companion.success(city.getKey())),
                error -> addedKey.setValue(Resource.Companion.error(error.getMessage()))));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }
}
