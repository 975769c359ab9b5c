/*
 * Supplies LocateRepository instances for dependency injection. create() only wraps the three
 * providers and requests nothing yet; get() asks each of them and passes the results to
 * newInstance, which calls the constructor in the order service, dao, database. Nothing is kept
 * between calls.
 */
package com.evbebex.weather.repository;

import com.evbebex.weather.dao.WeatherDao;
import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weatherapi.WeatherApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new LocateRepository from what the providers return at that moment.
 */
public final class LocateRepository_Factory implements Factory<LocateRepository> {
  private final Provider<WeatherApiService> serviceProvider;

  private final Provider<WeatherDao> daoProvider;

  private final Provider<WeatherDb> dbProvider;

  public LocateRepository_Factory(Provider<WeatherApiService> serviceProvider,
      Provider<WeatherDao> daoProvider,
      Provider<WeatherDb> dbProvider) {
    this.serviceProvider = serviceProvider;
    this.daoProvider = daoProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public LocateRepository get() {
    // All three providers are queried on every call, so a provider that builds a new object does
    // so once per repository.
    return newInstance(serviceProvider.get(), daoProvider.get(), dbProvider.get());
  }

  public static LocateRepository_Factory create(Provider<WeatherApiService> serviceProvider,
      Provider<WeatherDao> daoProvider,
      Provider<WeatherDb> dbProvider) {
    return new LocateRepository_Factory(serviceProvider, daoProvider, dbProvider);
  }

  /**
   * The argument order must match the constructor: api service, dao, then database.
   */
  public static LocateRepository newInstance(WeatherApiService service, WeatherDao dao, WeatherDb db) {
    return new LocateRepository(service, dao, db);
  }
}
