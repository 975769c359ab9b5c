/*
 * Dagger Factory that builds a ViewModelFactory from a Provider of the ViewModel class map. The
 * map provider is stored at construction and only read in get.
 */
package com.evbebex.weather.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider;

  public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider
  ) {
    this.provider = provider;
  }

  public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }

  public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  @Override
  public ViewModelFactory get() {
    // Reads the map afresh on every call and returns a new ViewModelFactory each time.
    return newInstance(provider.get());
  }
}
