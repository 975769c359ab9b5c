/*
 * get() resolves a Context from its provider and passes it, with the module, to the static
 * provideRemoteConfig. That returns what AppModule.provideRemoteConfig gives, which is
 * FirebaseRemoteConfig.getInstance(), and throws on null. Because getInstance returns the
 * library's shared instance, repeated get() calls give the same object.
 */
package com.evbebex.weather.di.module;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new FirebaseRemoteConfig.
 */
public final class AppModule_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRemoteConfigFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module, contextProvider.get());
  }

  public static AppModule_ProvideRemoteConfigFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideRemoteConfigFactory(module, contextProvider);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(context));
  }
}
