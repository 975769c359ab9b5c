/*
 * Sets the two repository fields of an already-created WidgetUpdateWork from Dagger providers.
 * injectMembers asks each provider for a fresh value at call time and hands it to one static
 * inject method per field. Those static methods are public, so component code can also call them
 * directly to set a single field.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weather.repository.WeatherApiRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds the providers only; no repository is fetched until injectMembers runs.
 */
public final class WidgetUpdateWork_MembersInjector implements MembersInjector<WidgetUpdateWork> {
  private final Provider<WeatherApiRepository> weatherRepositoryProvider;

  private final Provider<LocateRepository> locationRepositoryProvider;

  public WidgetUpdateWork_MembersInjector(Provider<WeatherApiRepository> weatherRepositoryProvider,
      Provider<LocateRepository> locationRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<WidgetUpdateWork> create(
      Provider<WeatherApiRepository> weatherRepositoryProvider,
      Provider<LocateRepository> locationRepositoryProvider) {
    return new WidgetUpdateWork_MembersInjector(weatherRepositoryProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(WidgetUpdateWork instance) {
    // The weather repository is set before the location repository, and both get() calls happen
    // again on every injection.
    injectWeatherRepository(instance, weatherRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.weather.work.WidgetUpdateWork.weatherRepository")
  public static void injectWeatherRepository(WidgetUpdateWork instance,
      WeatherApiRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }

  @InjectedFieldSignature("com.evbebex.weather.work.WidgetUpdateWork.locationRepository")
  public static void injectLocationRepository(WidgetUpdateWork instance,
      LocateRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
