/*
 * Sets the three injected fields of a LocationSelectDialogFragment from providers held since
 * construction. On each injectMembers call it fetches a value from every provider and writes them
 * in order: the dagger.android injector and the child fragment injector through
 * BottomSheetDialogFragmentMembersInjector, then the ViewModel factory through injectFactory. The
 * first two fields belong to the bottom sheet base class, the last to the dialog itself.
 */
package com.evbebex.weather.ui.setting;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evbebex.weather.ui.base.BottomSheetDialogFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills LocationSelectDialogFragment's injected fields: the dagger.android injectors and the
 * ViewModel factory.
 */
public final class LocationSelectDialogFragment_MembersInjector implements MembersInjector<LocationSelectDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the injector for fragments hosted inside the dialog.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LocationSelectDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LocationSelectDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LocationSelectDialogFragment_MembersInjector(androidInjectorProvider, childFragmentInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LocationSelectDialogFragment instance) {
    // The base class's two injector fields come first, then the dialog's own factory.
    BottomSheetDialogFragmentMembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BottomSheetDialogFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.weather.ui.setting.LocationSelectDialogFragment.factory")
  public static void injectFactory(LocationSelectDialogFragment instance, ViewModelProvider.Factory factory) {
    // Writes the package-visible field directly, which is why the dialog's factory is not private.
    instance.factory = factory;
  }
}
