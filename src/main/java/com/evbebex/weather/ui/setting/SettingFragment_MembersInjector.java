/*
 * Sets the two injected fields of a SettingFragment from providers held since construction. Each
 * injectMembers call fetches a value from each provider and writes the dagger.android injector
 * through DaggerFragment_MembersInjector, then the ViewModel factory through injectFactory.
 */
package com.evbebex.weather.ui.setting;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills SettingFragment's injected fields: the dagger.android injector and the ViewModel factory.
 */
public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SettingFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SettingFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // The base class's injector field is filled before the fragment's own factory.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.weather.ui.setting.SettingFragment.factory")
  public static void injectFactory(SettingFragment instance, ViewModelProvider.Factory factory) {
    // Writes the package-visible field directly, which is why SettingFragment's factory is not
    // private.
    instance.factory = factory;
  }
}
