/*
 * Builds WeatherPagerViewModel instances for Dagger from three providers: the application, the
 * weather API repository and the location repository. get() reads one value from each provider in
 * that order and passes them to newInstance, which calls the constructor.
 */
package com.evbebex.weather.ui.home;

import android.app.Application;

import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weather.repository.WeatherApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherPagerViewModelFactory implements Factory<com.evbebex.weather.ui.home.WeatherPagerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<com.evbebex.weather.repository.WeatherApiRepository> repositoryProvider;

  private final Provider<com.evbebex.weather.repository.LocateRepository> locateRepositoryProvider;

  public WeatherPagerViewModelFactory(Provider<Application> applicationProvider,
      Provider<com.evbebex.weather.repository.WeatherApiRepository> repositoryProvider,
      Provider<com.evbebex.weather.repository.LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public com.evbebex.weather.ui.home.WeatherPagerViewModel get() {
    // Each call queries every provider again and constructs a new view model, so no instance is
    // kept here.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), locateRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; none of them is read until get() runs.
   */
  public static WeatherPagerViewModelFactory create(Provider<Application> applicationProvider,
      Provider<com.evbebex.weather.repository.WeatherApiRepository> repositoryProvider,
      Provider<com.evbebex.weather.repository.LocateRepository> locateRepositoryProvider) {
    return new WeatherPagerViewModelFactory(applicationProvider, repositoryProvider, locateRepositoryProvider);
  }

  /**
   * Constructs directly from ready values, for callers that already hold the dependencies instead
   * of providers.
   */
  public static WeatherPagerViewModel newInstance(Application application,
      WeatherApiRepository repository, LocateRepository locateRepository) {
    return new WeatherPagerViewModel(application, repository, locateRepository);
  }
}
