/*
 * Dagger members injector for LocalManagerFragment. create wraps two providers, and injectMembers
 * takes one value from each and writes them into the fragment: first the dagger.android injector,
 * then the ViewModel factory.
 */
package com.evbebex.weather.ui.locationmanager;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills LocalManagerFragment's injected fields: the dagger.android injector and the ViewModel factory.
 */
public final class LocalManagerFragment_MembersInjector implements MembersInjector<LocalManagerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LocalManagerFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Each call returns a new injector that shares the given providers. Nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<LocalManagerFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LocalManagerFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LocalManagerFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.weather.ui.locationmanager.LocalManagerFragment.factory")
  public static void injectViewModelFactory(LocalManagerFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
