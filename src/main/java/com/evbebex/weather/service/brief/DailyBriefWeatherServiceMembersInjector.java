/*
 * Dagger members injector that fills the repository field of a DailyBriefWeatherService.
 * injectMembers asks the provider for a WeatherApiRepository on every call and hands it to the
 * static injectRepository, which does the actual assignment.
 */
package com.evbebex.weather.service.brief;

import com.evbebex.weather.repository.WeatherApiRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DailyBriefWeatherServiceMembersInjector implements MembersInjector<DailyBriefWeatherService> {
  private final Provider<WeatherApiRepository> repositoryProvider;

  public DailyBriefWeatherServiceMembersInjector(Provider<WeatherApiRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DailyBriefWeatherService> create(Provider<WeatherApiRepository> repositoryProvider) {
    return new DailyBriefWeatherServiceMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DailyBriefWeatherService instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.weather.service.brief.DailyBriefWeatherService.repository")
  public static void injectRepository(DailyBriefWeatherService instance, WeatherApiRepository repository) {
    // This is a direct field write, so repository must be at least package-visible in
    // DailyBriefWeatherService for this class to compile.
    instance.repository = repository;
  }
}
