/*
 * Dagger members injector for AlertActivity. Each injectMembers call takes a
 * DispatchingAndroidInjector from the provider and passes it to
 * DaggerAppCompatActivity_MembersInjector, which stores it as the activity's android injector.
 */
package com.evbebex.weather.ui.alert;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AlertActivityMembersInjector implements MembersInjector<AlertActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AlertActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {  
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<AlertActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new AlertActivityMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(AlertActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
