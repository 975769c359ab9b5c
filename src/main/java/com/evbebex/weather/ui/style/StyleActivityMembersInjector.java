package com.evbebex.weather.ui.style;

import dagger.android.DispatchingAndroidInjector;

/**
 * Injects StyleActivity. The provider is asked on every call, not at construction, so each
 * instance gets the value current at that moment.
 */
public final class StyleActivityMembersInjector implements f.g_2<StyleActivity> {
  private final i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public StyleActivityMembersInjector(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static f.g_2<StyleActivity> create(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new StyleActivityMembersInjector(androidInjectorProvider);
  }

  @Override
  public void a(StyleActivity instance) {
    dagger.android.support.c.a(instance, androidInjectorProvider.get());
  }
}
