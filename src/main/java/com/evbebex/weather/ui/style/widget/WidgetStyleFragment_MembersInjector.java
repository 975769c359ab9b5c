/*
 * injectMembers reads each provider once per call, filling the injector inherited from
 * DaggerFragment first, then writing the factory into the fragment's field named factory, which it
 * hands to ViewModelProviders.
 */
package com.evbebex.weather.ui.style.widget;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills WidgetStyleFragment's injected fields: the dagger.android injector and the ViewModel factory.
 */
public final class WidgetStyleFragment_MembersInjector implements MembersInjector<WidgetStyleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public WidgetStyleFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Each call returns a new injector holding the given providers.
   */
  public static MembersInjector<WidgetStyleFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new WidgetStyleFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(WidgetStyleFragment instance) {
    // Accepts the instance only because WidgetStyleFragment inherits from DaggerFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Names the field set below, factory rather than the viewModelFactory used on the other style
   * pages; it has no access modifier, so this class must stay in the fragment's package.
   */
  @InjectedFieldSignature("com.evbebex.weather.ui.style.widget.WidgetStyleFragment.factory")
  public static void injectFactory(WidgetStyleFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
