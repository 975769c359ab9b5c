package com.evbebex.weather.ui.setting;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkManager;

import com.evbebex.rx.schedulers.RxSchedulers;
import com.evbebex.rx.transformers.RxTransformers;
import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weather.repository.WeatherApiRepository;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.settings.AppSettings;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weatherapi.locations.CityBean;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * The settings that start or stop something besides being stored (the notification, the daily
 * brief, the update frequency), and the saved cities the location is picked from.
 */
public final class SettingViewModel extends AndroidViewModel {
    private final MutableLiveData<List<CityBean>> cities = new MutableLiveData<>();
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    public SettingViewModel(@NotNull Application application, @NotNull WeatherApiRepository weatherApiRepository,
            @NotNull LocateRepository locateRepository) {
        super(application);
        disposable.add(locateRepository.getCities().compose(RxSchedulers.ioToMain()).compose(RxTransformers.defaultTransformer())
                .subscribe(cities::setValue));
    }

    /** The saved cities, again after every change. */
    @NotNull
    public final LiveData<List<CityBean>> getCities() {
        return cities;
    }

    /** The key of the app's location; null is the device's own location. */
    @NotNull
    public final LiveData<String> getLocationKey() {
        return AppSettings.INSTANCE.getLocationKeyLiveData();
    }

    public final void setLocationKey(@Nullable String key) {
        AppSettings.INSTANCE.setLocationKey(key);
    }

    public final void setNotificationEnabled(boolean enabled) {
        AppSettings.INSTANCE.setNotificationEnabled(enabled);
        if (enabled) {
            NotificationService.Companion.startNotificationService(getApplication());
        } else {
            NotificationService.Companion.stopService(getApplication());
        }
    }

    /** A new style is drawn at once when the notification is on. */
    public final void setNotificationStyle(int style) {
        AppSettings.INSTANCE.setNotificationStyle(style);
        if (AppSettings.INSTANCE.isNotificationEnabled()) {
            NotificationService.Companion.refreshNotification(getApplication());
        }
    }

    /** On, the daily brief is scheduled; off, its scheduled work is cancelled. */
    public final void setBriefingEnabled(boolean enabled) {
        AppSettings.INSTANCE.setBriefingEnabled(enabled);
        if (enabled) {
            DailyBriefWeatherService.schedule(getApplication());
        } else {
            WorkManager.getInstance(getApplication()).cancelUniqueWork(WeatherWorkScheduler.INSTANCE.getBriefUniqueName());
        }
    }

    /** The frequency is stored before the widgets are refreshed, as on the style screen. */
    public final void setUpdateFrequency(int minutes) {
        AppSettings.INSTANCE.setUpdateFrequency(minutes);
        WeatherWorkScheduler.INSTANCE.refreshWidgets(getApplication());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }
}
