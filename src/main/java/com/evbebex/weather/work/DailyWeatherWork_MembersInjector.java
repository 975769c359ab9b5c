/*
 * Dagger members injector that sets the repository field of a DailyWeatherWork. The provider is
 * captured once when the injector is built. Each injectMembers call asks that provider for a
 * repository and writes it straight into the field, so the field must not be private.
 */
package com.evbebex.weather.work;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.evbebex.weather.repository.WeatherApiRepository;

import javax.inject.Provider;

public final class DailyWeatherWork_MembersInjector implements MembersInjector<DailyWeatherWork> {
  private final Provider<WeatherApiRepository> repositoryProvider;

  public DailyWeatherWork_MembersInjector(Provider<WeatherApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DailyWeatherWork> create(
      Provider<WeatherApiRepository> repositoryProvider) {
    return new DailyWeatherWork_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DailyWeatherWork instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static so that component code can inject a given instance without building an injector; the
   * annotation names the exact field this writes.
   */
  @InjectedFieldSignature("com.evbebex.weather.work.DailyWeatherWork.repository")
  public static void injectRepository(DailyWeatherWork instance,
      WeatherApiRepository repository) {
    instance.repository = repository;
  }
}
