/*
 * injectMembers reads each provider once per call: the dagger.android injector goes first, into
 * the field inherited from DaggerFragment, then the factory is written straight into the
 * fragment's viewModelFactory field, which the fragment later hands to ViewModelProviders.
 */
package com.evbebex.weather.ui.style.notification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills NotificationStyleFragment's injected fields: the dagger.android injector and the ViewModel factory.
 */
public final class NotificationStyleFragment_MembersInjector implements MembersInjector<NotificationStyleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NotificationStyleFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Each call returns a new injector holding the given providers.
   */
  public static MembersInjector<NotificationStyleFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NotificationStyleFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(NotificationStyleFragment instance) {
    // Accepts the instance only because NotificationStyleFragment inherits from DaggerFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, factoryProvider.get());
  }

  /**
   * Names the field set below; as it has no access modifier, this class must stay in the
   * fragment's package.
   */
  @InjectedFieldSignature("com.evbebex.weather.ui.style.notification.NotificationStyleFragment.viewModelFactory")
  public static void injectViewModelFactory(NotificationStyleFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
