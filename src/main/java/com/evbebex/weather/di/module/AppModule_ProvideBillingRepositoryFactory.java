/*
 * get() first asks the Application provider for the Application, then passes it to the module,
 * which constructs a new BillingRepository on every call. Nothing is cached here, so two get()
 * calls yield two repositories. Preconditions turns a null result from the module into an
 * exception.
 */
package com.evbebex.weather.di.module;

import android.app.Application;

import com.evbebex.bindingv3.BillingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new BillingRepository.
 */
public final class AppModule_ProvideBillingRepositoryFactory implements Factory<BillingRepository> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideBillingRepositoryFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BillingRepository get() {
    return provideBillingRepository(module, applicationProvider.get());
  }

  public static AppModule_ProvideBillingRepositoryFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideBillingRepositoryFactory(module, applicationProvider);
  }

  public static BillingRepository provideBillingRepository(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingRepository(application));
  }
}
