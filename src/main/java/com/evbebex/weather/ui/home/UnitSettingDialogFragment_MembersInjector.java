/*
 * Fills the injected fields of a UnitSettingDialogFragment. injectMembers sets the Android
 * injector held by its DaggerDialogFragment base, then writes a view-model factory into the
 * fragment's viewModelFactory field. Both values are read from their providers at call time.
 */
package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

public final class UnitSettingDialogFragment_MembersInjector implements MembersInjector<UnitSettingDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UnitSettingDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(UnitSettingDialogFragment instance) {
    // The dialog base class has its own injector helper, which is used here instead of the plain
    // fragment one; both providers are read on every call.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static entry point that builds this injector from the two providers.
   */
  public static MembersInjector<UnitSettingDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UnitSettingDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.weather.ui.home.UnitSettingDialogFragment.factory")
  public static void injectViewModelFactory(UnitSettingDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so viewModelFactory must be non-private and reachable from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
