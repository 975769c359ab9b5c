/*
 * get() delegates to the static provideAqiService, which calls the module and throws if it
 * returned null. No provider is needed because AppModule.provideAqiService takes no arguments, and
 * each call builds a new service.
 */
package com.evbebex.weather.di.module;

import com.evbebex.weather.network.AqiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for a new AqiService.
 */
public final class AppModule_ProvideAqiServiceFactory implements Factory<AqiService> {
  private final AppModule module;

  public AppModule_ProvideAqiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AqiService get() {
    return provideAqiService(module);
  }

  public static AppModule_ProvideAqiServiceFactory create(AppModule module) {
    return new AppModule_ProvideAqiServiceFactory(module);
  }

  public static AqiService provideAqiService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAqiService());
  }
}
