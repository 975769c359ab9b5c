/*
 * Injects a StyleActivity's members through Dagger. It holds a provider of the
 * DispatchingAndroidInjector. On each injectMembers call it hands the provider's current value to
 * the DaggerAppCompatActivity field injector, which the activity then uses to inject its own
 * fragments.
 */
package com.evbebex.weather.ui.style;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

public final class StyleActivityMembersInjector implements MembersInjector<StyleActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public StyleActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<StyleActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new StyleActivityMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(StyleActivity instance) {
    // The provider is read at injection time, not at construction, so this injector can be built
    // before the dispatching injector itself exists.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
