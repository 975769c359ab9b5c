/*
 * Builds HomeViewModel instances for the dependency graph. It keeps one provider per constructor
 * argument, and each get() pulls a value from every provider and passes them to the constructor.
 * The static create and newInstance methods build the factory or the view model directly from
 * given arguments.
 */
package com.evbebex.weather.ui.home;

import android.app.Application;

import com.evbebex.bindingv3.BillingRepository;
import com.evbebex.commonutil.SPUtils;
import com.evbebex.weather.repository.FirebaseRepository;
import com.evbebex.weather.repository.LocateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<LocateRepository> locateRepositoryProvider;

  private final Provider<SPUtils> spUtilsProvider;

  public HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider, Provider<SPUtils> spUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.locateRepositoryProvider = locateRepositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are fetched in constructor order. Each call builds a new HomeViewModel, which also
    // runs the constructor's side effects such as connecting billing and starting the city stream.
    return newInstance(applicationProvider.get(), firebaseRepositoryProvider.get(), billingRepositoryProvider.get(), locateRepositoryProvider.get(), spUtilsProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<LocateRepository> locateRepositoryProvider, Provider<SPUtils> spUtilsProvider) {
    // Only stores the providers; no dependency is fetched until get() is called.
    return new HomeViewModel_Factory(applicationProvider, firebaseRepositoryProvider, billingRepositoryProvider, locateRepositoryProvider, spUtilsProvider);
  }

  /**
   * Calls the constructor directly, so this argument order has to follow any change to the
   * constructor's parameters.
   */
  public static HomeViewModel newInstance(Application app, FirebaseRepository firebaseRepository,
      BillingRepository billingRepository, LocateRepository locateRepository, SPUtils spUtils) {
    return new HomeViewModel(app, firebaseRepository, billingRepository, locateRepository, spUtils);
  }
}
