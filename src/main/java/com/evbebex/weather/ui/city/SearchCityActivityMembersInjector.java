/*
 * Dagger members injector for SearchCityActivity. It holds only the provider, and on each
 * injectMembers call it takes a new value from it and hands that, with the activity, to
 * DaggerAppCompatActivity's injector, which assigns the activity's android injector. The static
 * create method just calls the constructor.
 */
package com.evbebex.weather.ui.city;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchCityActivityMembersInjector implements MembersInjector<SearchCityActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public SearchCityActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<SearchCityActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new SearchCityActivityMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(SearchCityActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
