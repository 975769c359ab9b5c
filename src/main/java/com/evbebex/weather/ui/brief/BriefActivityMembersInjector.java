/*
 * Injects a BriefActivity for Dagger. On each call, injectMembers takes a fresh value from the
 * provider and passes it, with the activity, to DaggerAppCompatActivity's injector, which assigns
 * the activity's android injector. The static create method simply calls the constructor.
 */
package com.evbebex.weather.ui.brief;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BriefActivityMembersInjector implements MembersInjector<BriefActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BriefActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BriefActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BriefActivityMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BriefActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
