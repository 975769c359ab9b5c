/*
 * When Dagger calls injectMembers on a built App, it first sets the dagger.android injector
 * through the parent class's static injector, then sets the FirebaseRepository field. Each value
 * is fetched from its Provider at that moment. The static injectFirebaseConfigRepository assigns
 * the field directly, so that field must be visible from this package. It can also be called on
 * its own to set only that field.
 */
package com.evbebex.weather;

import com.evbebex.weather.repository.FirebaseRepository;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills App's injected fields: the dagger.android injector and the remote-config repository.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again. Whether the
   * same instance comes back depends on how the binding is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FirebaseRepository> firebaseConfigRepositoryProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseRepository> firebaseConfigRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  public static MembersInjector<App> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FirebaseRepository> firebaseConfigRepositoryProvider) {
    return new App_MembersInjector(androidInjectorProvider, firebaseConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.weather.App.firebaseConfigRepository")
  public static void injectFirebaseConfigRepository(App instance, FirebaseRepository firebaseConfigRepository) {
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }
}
