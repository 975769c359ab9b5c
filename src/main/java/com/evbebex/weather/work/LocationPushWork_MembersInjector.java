/*
 * Dagger members injector that fills the repository field of a LocationPushWork. It holds one
 * provider from construction, and each injectMembers call takes a repository from that provider
 * and assigns it directly to the field, which must therefore stay visible to this package.
 */
package com.evbebex.weather.work;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.evbebex.weather.repository.WeatherApiRepository;

import javax.inject.Provider;

public final class LocationPushWork_MembersInjector implements MembersInjector<LocationPushWork> {
  private final Provider<WeatherApiRepository> repositoryProvider;

  public LocationPushWork_MembersInjector(Provider<WeatherApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LocationPushWork> create(
      Provider<WeatherApiRepository> repositoryProvider) {
    return new LocationPushWork_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LocationPushWork instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static entry point for component code that already has a repository in hand; the annotation
   * records which field receives it.
   */
  @InjectedFieldSignature("com.evbebex.weather.work.LocationPushWork.repository")
  public static void injectRepository(LocationPushWork instance,
      WeatherApiRepository repository) {
    instance.repository = repository;
  }
}
