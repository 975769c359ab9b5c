/*
 * Sets the two injected fields of a DarkSkyRadarFragment from providers held since construction.
 * The constructor or create stores the providers, and each injectMembers call asks both for a
 * value at that moment, then writes the dagger.android injector through
 * DaggerFragment_MembersInjector and the ViewModel factory through injectFactory.
 */
package com.evbebex.weather.ui.radar;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills DarkSkyRadarFragment's injected fields: the dagger.android injector and the ViewModel factory.
 */
public final class DarkSkyRadarFragment_MembersInjector implements MembersInjector<DarkSkyRadarFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DarkSkyRadarFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DarkSkyRadarFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DarkSkyRadarFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DarkSkyRadarFragment instance) {
    // The base class's injector field is filled first, then this class's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.weather.ui.radar.DarkSkyRadarFragment.factory")
  public static void injectFactory(DarkSkyRadarFragment instance, ViewModelProvider.Factory factory) {
    // Writes the package-visible field directly, so the fragment can use factory only after
    // injectMembers has run.
    instance.factory = factory;
  }
}
