/*
 * Dagger factory for LocationViewModel. get() takes the application, the LocateRepository and the
 * WeatherApiRepository from their providers and passes them to newInstance, which calls the
 * constructor. create only wraps the three providers. No instance is cached, so each get() builds
 * a new view model.
 */
package com.evbebex.weather.ui.locationmanager;

import android.app.Application;

import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weather.repository.WeatherApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a LocationViewModel from the application and two repositories, each
 * taken from its own provider on every get().
 */
public final class LocationViewModelFactory implements Factory<LocationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocateRepository> locateRepositoryProvider;

  private final Provider<WeatherApiRepository> weatherApiRepositoryProvider;

  public LocationViewModelFactory(Provider<Application> applicationProvider,
      Provider<LocateRepository> locateRepositoryProvider,
      Provider<WeatherApiRepository> weatherApiRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
    this.weatherApiRepositoryProvider = weatherApiRepositoryProvider;
  }

  @Override
  public LocationViewModel get() {
    // Each get() asks every provider again, so any scoping of the repositories is up to those
    // providers.
    return newInstance(applicationProvider.get(), locateRepositoryProvider.get(), weatherApiRepositoryProvider.get());
  }

  public static LocationViewModelFactory create(Provider<Application> applicationProvider,
      Provider<LocateRepository> locateRepositoryProvider,
      Provider<WeatherApiRepository> weatherApiRepositoryProvider) {
    // Only wraps the providers; nothing is fetched until get() is called.
    return new LocationViewModelFactory(applicationProvider, locateRepositoryProvider, weatherApiRepositoryProvider);
  }

  /**
   * Argument order must match the view model constructor: application, location repository, then
   * weather repository.
   */
  public static LocationViewModel newInstance(Application application,
      LocateRepository locateRepository, WeatherApiRepository weatherApiRepository) {
    return new LocationViewModel(application, locateRepository, weatherApiRepository);
  }
}
