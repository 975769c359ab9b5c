/*
 * Loads the city list from the injected LocateRepository as soon as the view model is built, and
 * publishes each emitted list through LiveData for observers to read. The subscription is held in
 * a CompositeDisposable and disposed in onCleared, so no list is pushed after the view model is
 * cleared.
 */
package com.evbebex.weather.ui.widgetconfig;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weatherapi.locations.CityBean;

import com.evbebex.rx.schedulers.RxSchedulers;
import com.evbebex.rx.transformers.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class WidgetCityViewModel extends AndroidViewModel {
    private final MutableLiveData<List<CityBean>> mutableCitiesLiveData = new MutableLiveData<>();
    @NotNull
    private final LiveData<List<CityBean>> citiesLiveData = mutableCitiesLiveData;
    private final CompositeDisposable disposable;

    @NotNull
    public final LiveData<List<CityBean>> getCitiesLiveData() {
        return citiesLiveData;
    }

    @Inject
    public WidgetCityViewModel(@NotNull final Application application, @NotNull final LocateRepository locateRepository) {
        super(application);
        this.disposable = new CompositeDisposable();
        // Because the query starts in the constructor, a list may arrive before anyone observes;
        // LiveData keeps the latest value and hands it to observers when they start.
        this.disposable.add(locateRepository.getCities().compose(RxSchedulers.ioToMain()).compose(RxTransformers.defaultTransformer()).subscribe(new Consumer<List<CityBean>>() {
            public final void accept(final List<CityBean> it) {
                // setValue must run on the main thread, so every emission has to reach this
                // consumer there.
                mutableCitiesLiveData.setValue(it);
            }
        }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposable.dispose();
    }
}
