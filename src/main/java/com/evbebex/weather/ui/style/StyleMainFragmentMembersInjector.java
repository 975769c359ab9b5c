package com.evbebex.weather.ui.style;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects StyleMainFragment. The provider is queried on each call, so a new instance receives
 * whatever the provider supplies at that time.
 */
public final class StyleMainFragmentMembersInjector implements f.g_2<StyleMainFragment> {
  private final i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public StyleMainFragmentMembersInjector(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static f.g_2<StyleMainFragment> create(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new StyleMainFragmentMembersInjector(androidInjectorProvider);
  }

  @Override
  public void a(StyleMainFragment instance) {
    dagger.android.support.g_2.a(instance, androidInjectorProvider.get());
  }
}
