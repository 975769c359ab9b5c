/*
 * get() pulls an App from its provider and hands it to AppModule.provideApplication, which returns
 * it unchanged, so the Application binding is that same App. The static provideApplication can be
 * called without a factory instance and throws if the module returns null.
 */
package com.evbebex.weather.di.module;

import android.app.Application;

import com.evbebex.weather.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for the Application (the App).
 */
public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppModule_ProvideApplicationFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, appProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module, Provider<App> appProvider) {
    return new AppModule_ProvideApplicationFactory(module, appProvider);
  }

  public static Application provideApplication(AppModule instance, App app) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(app));
  }
}
