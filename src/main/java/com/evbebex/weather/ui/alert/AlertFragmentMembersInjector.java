/*
 * Dagger members injector for AlertFragment. Each injectMembers call takes a
 * DispatchingAndroidInjector from the provider and hands it to DaggerFragment_MembersInjector,
 * which stores it as the fragment's android injector.
 */
package com.evbebex.weather.ui.alert;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AlertFragmentMembersInjector implements MembersInjector<AlertFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AlertFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {  
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<AlertFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new AlertFragmentMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(AlertFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
