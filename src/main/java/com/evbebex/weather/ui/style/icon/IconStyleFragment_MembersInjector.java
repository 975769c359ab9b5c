/*
 * injectMembers asks each of the two providers once per call, filling the inherited injector first
 * through DaggerFragment_MembersInjector, then writing the factory straight into the fragment's
 * viewModelFactory field.
 */
package com.evbebex.weather.ui.style.icon;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills IconStyleFragment's injected fields: the dagger.android injector and the ViewModel factory.
 */
public final class IconStyleFragment_MembersInjector implements MembersInjector<IconStyleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public IconStyleFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Same as the constructor; each call gives a new injector holding the given providers.
   */
  public static MembersInjector<IconStyleFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new IconStyleFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(IconStyleFragment instance) {
    // This call accepts the instance only because IconStyleFragment inherits from DaggerFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, factoryProvider.get());
  }

  /**
   * The annotation names the field set below; that field has no access modifier, so this class has
   * to stay in the fragment's package.
   */
  @InjectedFieldSignature("com.evbebex.weather.ui.style.icon.IconStyleFragment.viewModelFactory")
  public static void injectViewModelFactory(IconStyleFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
