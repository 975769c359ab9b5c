/*
 * Dagger members injector for PeriodicTasksWork's repository field. The provider is kept from
 * construction. Each injectMembers call fetches a repository from it and stores it directly in the
 * field, which PeriodicTasksWork.doWork relies on before requestAlert touches the repository.
 */
package com.evbebex.weather.work;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.evbebex.weather.repository.WeatherApiRepository;

import javax.inject.Provider;

public final class PeriodicTasksWork_MembersInjector implements MembersInjector<PeriodicTasksWork> {
  private final Provider<WeatherApiRepository> repositoryProvider;

  public PeriodicTasksWork_MembersInjector(Provider<WeatherApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PeriodicTasksWork> create(
      Provider<WeatherApiRepository> repositoryProvider) {
    return new PeriodicTasksWork_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PeriodicTasksWork instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static so that component code can set the field on an existing worker; the annotation
   * identifies the target field.
   */
  @InjectedFieldSignature("com.evbebex.weather.work.PeriodicTasksWork.repository")
  public static void injectRepository(PeriodicTasksWork instance,
      WeatherApiRepository repository) {
    instance.repository = repository;
  }
}
