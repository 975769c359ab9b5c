/*
 * get() pulls an ApiKeyInterceptor from its provider, then hands it to
 * AppModule.provideWeatherApi. That builds an OkHttp client around the interceptor and a Retrofit
 * service at the configured base URL. Nothing is cached, so every get() builds a new client and
 * service, and Preconditions throws if the module returns null.
 */
package com.evbebex.weather.di.module;

import com.evbebex.weather.network.ApiKeyInterceptor;
import com.evbebex.weatherapi.WeatherApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new WeatherApiService.
 */
public final class AppModule_ProvideWeatherApiFactory implements Factory<WeatherApiService> {
  private final AppModule module;

  private final Provider<ApiKeyInterceptor> apiKeyInterceptorProvider;

  public AppModule_ProvideWeatherApiFactory(AppModule module, Provider<ApiKeyInterceptor> apiKeyInterceptorProvider) {
    this.module = module;
    this.apiKeyInterceptorProvider = apiKeyInterceptorProvider;
  }

  @Override
  public WeatherApiService get() {
    return provideWeatherApi(module, apiKeyInterceptorProvider.get());
  }

  public static AppModule_ProvideWeatherApiFactory create(AppModule module, Provider<ApiKeyInterceptor> apiKeyInterceptorProvider) {
    return new AppModule_ProvideWeatherApiFactory(module, apiKeyInterceptorProvider);
  }

  public static WeatherApiService provideWeatherApi(AppModule instance, ApiKeyInterceptor apiKeyInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherApi(apiKeyInterceptor));
  }
}
