/*
 * Dagger Factory that builds ApiKeyInterceptor from a Provider of FirebaseRepository, which is
 * stored at construction and read only in get.
 */
package com.evbebex.weather.network;

import com.evbebex.weather.repository.FirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiKeyInterceptor_Factory implements Factory<ApiKeyInterceptor> {
  private final Provider<FirebaseRepository> provider;

  public ApiKeyInterceptor_Factory(Provider<FirebaseRepository> provider) {
    this.provider = provider;
  }

  public static ApiKeyInterceptor newInstance(FirebaseRepository firebaseRepository) {
    return new ApiKeyInterceptor(firebaseRepository);
  }

  public static ApiKeyInterceptor_Factory create(Provider<FirebaseRepository> repositoryProvider) {
    return new ApiKeyInterceptor_Factory(repositoryProvider);
  }

  @Override
  public ApiKeyInterceptor get() {
    // Asks the provider for a repository on each call and returns a new interceptor every time.
    return newInstance(provider.get());
  }
}
