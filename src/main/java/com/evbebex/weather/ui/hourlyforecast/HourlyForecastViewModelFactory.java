/*
 * Dagger factory for HourlyForecastViewModel. get() takes the application and the repository from
 * their providers and passes them to newInstance, which calls the constructor. create only wraps
 * the two providers, and newInstance can also be called on its own.
 */
package com.evbebex.weather.ui.hourlyforecast;

import android.app.Application;

import com.evbebex.weather.repository.WeatherApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an HourlyForecastViewModel from the application and the weather
 * repository, each taken from its own provider.
 */
public final class HourlyForecastViewModelFactory implements Factory<HourlyForecastViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<WeatherApiRepository> repositoryProvider;

  public HourlyForecastViewModelFactory(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /** Each call builds a new view model. */
  @Override
  public HourlyForecastViewModel get() {
    // Arguments follow the constructor's order: the application, then the repository.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static HourlyForecastViewModelFactory create(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> repositoryProvider) {
    return new HourlyForecastViewModelFactory(applicationProvider, repositoryProvider);
  }

  public static HourlyForecastViewModel newInstance(Application application,
      WeatherApiRepository repository) {
    return new HourlyForecastViewModel(application, repository);
  }
}
