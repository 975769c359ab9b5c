/*
 * get() resolves the App and passes it to AppModule.provideWeatherDb, whose Application parameter
 * accepts App as a subtype. The module runs Room's builder on each call and returns the built
 * database, and Preconditions rejects a null.
 */
package com.evbebex.weather.di.module;

import com.evbebex.weather.App;
import com.evbebex.weather.dao.WeatherDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new WeatherDb.
 */
public final class AppModule_ProvideWeatherDbFactory implements Factory<WeatherDb> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppModule_ProvideWeatherDbFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WeatherDb get() {
    return provideWeatherDb(module, appProvider.get());
  }

  public static AppModule_ProvideWeatherDbFactory create(AppModule module, Provider<App> appProvider) {
    return new AppModule_ProvideWeatherDbFactory(module, appProvider);
  }

  public static WeatherDb provideWeatherDb(AppModule instance, App app) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherDb(app));
  }
}
