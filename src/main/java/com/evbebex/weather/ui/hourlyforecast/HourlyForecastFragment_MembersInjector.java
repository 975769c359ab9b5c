/*
 * Dagger members injector for HourlyForecastFragment. create wraps two providers, and
 * injectMembers takes one value from each and writes them into the fragment: first the
 * dagger.android injector, then the ViewModel factory. injectViewModelFactory assigns the
 * package-private field directly, so this class must stay in the fragment's package.
 */
package com.evbebex.weather.ui.hourlyforecast;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills HourlyForecastFragment's injected fields: the dagger.android injector and the ViewModel factory.
 */
public final class HourlyForecastFragment_MembersInjector implements MembersInjector<HourlyForecastFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public HourlyForecastFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<HourlyForecastFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HourlyForecastFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(HourlyForecastFragment instance) {
    // Both providers are asked on every injection, so each fragment gets whatever they return at
    // that moment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.weather.ui.hourlyforecast.HourlyForecastFragment.viewModelFactory")
  public static void injectViewModelFactory(HourlyForecastFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
