package com.evbebex.weather.ui.daily;

import android.app.Application;

import com.evbebex.weather.repository.WeatherApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a DailyForecastViewModel from the application and the weather
 * repository, each taken from its own provider.
 */
public final class DailyForecastViewModelFactory implements Factory<DailyForecastViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<WeatherApiRepository> repositoryProvider;

  public DailyForecastViewModelFactory(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /** Each call builds a new view model. */
  @Override
  public DailyForecastViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static DailyForecastViewModelFactory create(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> repositoryProvider) {
    return new DailyForecastViewModelFactory(applicationProvider, repositoryProvider);
  }

  public static DailyForecastViewModel newInstance(Application application,
      WeatherApiRepository repository) {
    return new DailyForecastViewModel(application, repository);
  }
}
