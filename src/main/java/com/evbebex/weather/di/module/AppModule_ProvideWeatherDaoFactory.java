/*
 * get() asks the WeatherDb provider for a database and returns the DAO from db.weatherDao() via
 * the module. The DAO is tied to whichever database that provider yields. Preconditions throws if
 * the module hands back null.
 */
package com.evbebex.weather.di.module;

import com.evbebex.weather.dao.WeatherDao;
import com.evbebex.weather.dao.WeatherDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new WeatherDao.
 */
public final class AppModule_ProvideWeatherDaoFactory implements Factory<WeatherDao> {
  private final AppModule module;

  private final Provider<WeatherDb> dbProvider;

  public AppModule_ProvideWeatherDaoFactory(AppModule module, Provider<WeatherDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WeatherDao get() {
    return provideWeatherDao(module, dbProvider.get());
  }

  public static AppModule_ProvideWeatherDaoFactory create(AppModule module, Provider<WeatherDb> dbProvider) {
    return new AppModule_ProvideWeatherDaoFactory(module, dbProvider);
  }

  public static WeatherDao provideWeatherDao(AppModule instance, WeatherDb db) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherDao(db));
  }
}
