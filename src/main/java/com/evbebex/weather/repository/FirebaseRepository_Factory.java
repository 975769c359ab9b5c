/*
 * Supplies FirebaseRepository instances for dependency injection. create() only stores the
 * provider; get() asks it for a remote config and hands it to newInstance, which calls the
 * constructor. Nothing is cached here, so any reuse of one repository has to come from outside
 * this class.
 */
package com.evbebex.weather.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new FirebaseRepository from what the providers return at that moment.
 */
public final class FirebaseRepository_Factory implements Factory<FirebaseRepository> {
  /**
   * Asked again on every get(); the provider alone decides whether the same remote config object
   * comes back.
   */
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public FirebaseRepository_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FirebaseRepository get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static FirebaseRepository_Factory create(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new FirebaseRepository_Factory(remoteConfigProvider);
  }

  /**
   * Takes a ready value, so a caller that already holds the config needs no provider.
   */
  public static FirebaseRepository newInstance(FirebaseRemoteConfig remoteConfig) {
    return new FirebaseRepository(remoteConfig);
  }
}
