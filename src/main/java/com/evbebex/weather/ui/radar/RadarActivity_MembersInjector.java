/*
 * Sets the two injected fields of a RadarActivity from providers held since construction. Each
 * injectMembers call fetches a fresh value from each provider, writes the dagger.android injector
 * through DaggerAppCompatActivity_MembersInjector and then the ViewModel factory through
 * injectFactory.
 */
package com.evbebex.weather.ui.radar;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills RadarActivity's injected fields: the dagger.android injector and the ViewModel factory.
 */
public final class RadarActivity_MembersInjector implements MembersInjector<RadarActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public RadarActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<RadarActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new RadarActivity_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(RadarActivity instance) {
    // The base activity's injector field is filled before this activity's factory.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.weather.ui.radar.RadarActivity.factory")
  public static void injectFactory(RadarActivity instance, ViewModelProvider.Factory factory) {
    // Writes the package-visible field directly, which is why RadarActivity keeps factory
    // non-private.
    instance.factory = factory;
  }
}
