/*
 * Supplies WeatherApiRepository instances for dependency injection. create() stores the three
 * providers without calling them; get() queries each one and passes the values to newInstance,
 * which calls the constructor in the order api service, air-quality service, dao.
 */
package com.evbebex.weather.repository;

import com.evbebex.weather.dao.WeatherDao;
import com.evbebex.weather.network.AqiService;
import com.evbebex.weatherapi.WeatherApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new WeatherApiRepository from what the providers return at that moment.
 */
public final class WeatherApiRepository_Factory implements Factory<WeatherApiRepository> {
  private final Provider<WeatherApiService> serviceProvider;

  private final Provider<AqiService> aqiServiceProvider;

  private final Provider<WeatherDao> daoProvider;

  public WeatherApiRepository_Factory(Provider<WeatherApiService> serviceProvider,
      Provider<AqiService> aqiServiceProvider,
      Provider<WeatherDao> daoProvider) {
    this.serviceProvider = serviceProvider;
    this.aqiServiceProvider = aqiServiceProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public WeatherApiRepository get() {
    // The dao provider is queried on every call as well, so each repository built costs one call
    // to every provider.
    return newInstance(serviceProvider.get(), aqiServiceProvider.get(), daoProvider.get());
  }

  public static WeatherApiRepository_Factory create(Provider<WeatherApiService> serviceProvider,
      Provider<AqiService> aqiServiceProvider,
      Provider<WeatherDao> daoProvider) {
    return new WeatherApiRepository_Factory(serviceProvider, aqiServiceProvider, daoProvider);
  }

  /**
   * The order matches the constructor; service and aqiService have different types, so swapping
   * them does not compile.
   */
  public static WeatherApiRepository newInstance(WeatherApiService service, AqiService aqiService, WeatherDao dao) {
    return new WeatherApiRepository(service, aqiService, dao);
  }
}
