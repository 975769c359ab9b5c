/*
 * Dagger members injector for StyleMainFragment. It keeps a provider of the dispatching injector.
 * On injectMembers it passes the provider's current value to the DaggerFragment field injector,
 * which the fragment then uses to inject its own child fragments.
 */
package com.evbebex.weather.ui.style;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class StyleMainFragmentMembersInjector implements MembersInjector<StyleMainFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public StyleMainFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<StyleMainFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new StyleMainFragmentMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(StyleMainFragment instance) {
    // The provider is read only here, at injection time, and is read again on every injectMembers
    // call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
