package com.evbebex.weather.di.module;

import android.app.Application;

import com.evbebex.bindingv3.BillingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new BillingRepository.
 */
public final class AlarmModule_ProvideAlarmManagerFactory implements Factory<BillingRepository> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AlarmModule_ProvideAlarmManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BillingRepository get() {
    return provideAlarmManager(module, applicationProvider.get());
  }

  public static AlarmModule_ProvideAlarmManagerFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AlarmModule_ProvideAlarmManagerFactory(module, applicationProvider);
  }

  public static BillingRepository provideAlarmManager(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingRepository(application));
  }
}
