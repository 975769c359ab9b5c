/*
 * Creates WidgetCityViewModel instances for Dagger. It holds providers for the Application and the
 * LocateRepository, and on each get it resolves both and passes them to the constructor through
 * newInstance.
 */
package com.evbebex.weather.ui.widgetconfig;

import android.app.Application;

import com.evbebex.weather.repository.LocateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetCityViewModel_Factory implements Factory<WidgetCityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocateRepository> locateRepositoryProvider;

  public WidgetCityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
  }

  @Override
  public WidgetCityViewModel get() {
    // Each call takes the dependencies from the providers again and builds a new view model,
    // because the factory keeps no instance of its own.
    return newInstance(applicationProvider.get(), locateRepositoryProvider.get());
  }

  public static WidgetCityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocateRepository> locateRepositoryProvider) {
    return new WidgetCityViewModel_Factory(applicationProvider, locateRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * providers.
   */
  public static WidgetCityViewModel newInstance(Application application,
      LocateRepository locateRepository) {
    return new WidgetCityViewModel(application, locateRepository);
  }
}
