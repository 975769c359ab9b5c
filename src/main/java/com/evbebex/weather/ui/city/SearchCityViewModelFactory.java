/*
 * Dagger factory for SearchCityViewModel that keeps providers for the application, the weather API
 * repository and the locate repository. get pulls one value from each and passes them to
 * newInstance, which calls the constructor. Nothing is cached here, so each get call builds a new
 * view model.
 */
package com.evbebex.weather.ui.city;

import android.app.Application;

import com.evbebex.weather.repository.LocateRepository;
import com.evbebex.weather.repository.WeatherApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCityViewModelFactory implements Factory<SearchCityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<WeatherApiRepository> dataSourceProvider;

  private final Provider<LocateRepository> locateRepositoryProvider;

  public SearchCityViewModelFactory(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> dataSourceProvider, Provider<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  /**
   * The argument order must match the SearchCityViewModel constructor: the application, then the
   * WeatherApiRepository named dataSource, then the LocateRepository named locateRepository.
   */
  public static SearchCityViewModel newInstance(Application application,
      WeatherApiRepository dataSource, LocateRepository locateRepository) {
    return new SearchCityViewModel(application, dataSource, locateRepository);
  }

  public static SearchCityViewModelFactory create(Provider<Application> applicationProvider,
      Provider<WeatherApiRepository> dataSourceProvider, Provider<LocateRepository> locateRepositoryProvider) {
    return new SearchCityViewModelFactory(applicationProvider, dataSourceProvider, locateRepositoryProvider);
  }

  @Override
  public SearchCityViewModel get() {
    // The providers are read in constructor order. Whether they return shared instances depends on
    // their own bindings, not on this class.
    return newInstance(applicationProvider.get(), dataSourceProvider.get(), locateRepositoryProvider.get());
  }
}
