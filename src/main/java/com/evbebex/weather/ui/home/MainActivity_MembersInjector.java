/*
 * Fills the injected fields of a MainActivity. injectMembers first sets the Android injector held
 * by its DaggerAppCompatActivity base, then writes a view-model factory into the activity's
 * factory field. Both values are taken from their providers at call time.
 */
package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Both providers are read on every call, so injecting the same activity again replaces both
    // fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.weather.ui.home.MainActivity.factory")
  public static void injectFactory(MainActivity instance,
      ViewModelProvider.Factory factory) {
    // A direct field write, so MainActivity.factory must stay reachable from this package.
    instance.factory = factory;
  }
}
