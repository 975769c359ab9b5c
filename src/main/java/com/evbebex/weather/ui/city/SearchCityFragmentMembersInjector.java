/*
 * Injects two members into a SearchCityFragment. injectMembers first hands the fragment and a
 * value from the dispatching-injector provider to DaggerFragment's injector, then sets the
 * fragment's factory field to a value from the view-model factory provider. Both providers are
 * asked again on every call, so whether the same objects come back depends on their bindings.
 */
package com.evbebex.weather.ui.city;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class SearchCityFragmentMembersInjector implements MembersInjector<SearchCityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchCityFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchCityFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchCityFragmentMembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.weather.ui.city.SearchCityFragment.factory")
  public static void injectViewModelFactory(SearchCityFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly from this class, so SearchCityFragment.factory must stay
    // visible within the package; the annotation above names that field.
    instance.factory = viewModelFactory;
  }

  @Override
  public void injectMembers(SearchCityFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
