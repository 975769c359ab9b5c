/*
 * The Dagger members injector for DailyForecastFragment. injectMembers first sets the
 * dagger.android injector through DaggerFragment's own injector, then writes the ViewModel factory
 * field. Each call pulls values from both providers, so what the fragment receives depends on how
 * those providers are bound.
 */
package com.evbebex.weather.ui.daily;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills DailyForecastFragment's injected fields: the dagger.android injector and the ViewModel factory.
 */
public final class DailyForecastFragment_MembersInjector implements MembersInjector<DailyForecastFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DailyForecastFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DailyForecastFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DailyForecastFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DailyForecastFragment instance) {
    // The base-class field is filled first, then this class's field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the fragment's package.
   */
  @InjectedFieldSignature("com.evbebex.weather.ui.daily.DailyForecastFragment.viewModelFactory")
  public static void injectViewModelFactory(DailyForecastFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
