/*
 * Makes a SettingViewModel on every get() call by asking each of three stored providers for a
 * value and handing the three, in constructor order, to newInstance. Nothing is cached here, so
 * whether two view models share an Application or a repository depends only on the providers
 * passed in.
 */
package com.evbebex.weather.ui.setting;

import android.app.Application;

import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weather.repository.WeatherApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a SettingViewModel from the application and two repositories, each
 * taken from its own provider on every get().
 */
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  /**
   * Read once per get(); this field and the two below are fixed at construction and never
   * replaced.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<WeatherApiRepository> weatherApiRepositoryProvider;

  private final Provider<LocateRepository> locateRepositoryProvider;

  public SettingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> weatherApiRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.weatherApiRepositoryProvider = weatherApiRepositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // Each call builds a new view model; the providers are read left to right: application,
    // weather repository, then location repository.
    return newInstance(applicationProvider.get(), weatherApiRepositoryProvider.get(), locateRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> weatherApiRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    // Returns a new factory on every call; it shares nothing with factories made earlier.
    return new SettingViewModel_Factory(applicationProvider, weatherApiRepositoryProvider, locateRepositoryProvider);
  }

  /**
   * Argument order must match the view model constructor: application, weather repository, then
   * location repository.
   */
  public static SettingViewModel newInstance(Application application,
      WeatherApiRepository weatherApiRepository, LocateRepository locateRepository) {
    return new SettingViewModel(application, weatherApiRepository, locateRepository);
  }
}
