/*
 * Fills the injected members of a WeatherFragment: first the child-fragment Android injector
 * through Dagger's DaggerFragment helper, then the ViewModelProvider.Factory stored in its factory
 * field. Each provider is read once per injectMembers call.
 */
package com.evbebex.weather.ui.home.weather;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WeatherFragmentMembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WeatherFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Wraps the two providers without reading them.
   */
  public static MembersInjector<WeatherFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WeatherFragmentMembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.weather.ui.home.weather.WeatherFragment.factory")
  public static void injectViewModelFactory(WeatherFragment instance,
      ViewModelProvider.Factory factory) {
    // Assigns the field directly, so WeatherFragment.factory must stay visible to this package;
    // the annotation above names that same field.
    instance.factory = factory;
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    // The Android injector is stored before the view-model factory field is filled.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
