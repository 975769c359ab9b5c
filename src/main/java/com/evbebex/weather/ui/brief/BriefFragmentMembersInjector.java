package com.evbebex.weather.ui.brief;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Members injector for BriefFragment. It keeps only the provider, so each injectMembers call asks
 * the provider again before passing the result and the instance to DaggerFragment's injector.
 */
public final class BriefFragmentMembersInjector implements MembersInjector<BriefFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BriefFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BriefFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BriefFragmentMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BriefFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
