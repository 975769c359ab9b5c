/*
 * injectMembers reads each provider once per call: the injector inherited from
 * DaggerAppCompatActivity is set first, then the WidgetCityViewModel is written straight into the
 * activity's viewModel field. The view model comes from its provider as is, not through
 * ViewModelProviders, so its lifetime is whatever that provider gives.
 */
package com.evbebex.weather.ui.widgetconfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills SetLocationWidgetConfigActivity's injected fields: the dagger.android injector and its WidgetCityViewModel.
 */
public final class SetLocationWidgetConfigActivity_MembersInjector implements MembersInjector<SetLocationWidgetConfigActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WidgetCityViewModel> viewModelProvider;

  public SetLocationWidgetConfigActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WidgetCityViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SetLocationWidgetConfigActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WidgetCityViewModel> viewModelProvider) {
    return new SetLocationWidgetConfigActivity_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SetLocationWidgetConfigActivity instance) {
    // Accepts the instance only because the activity inherits from DaggerAppCompatActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Names the field set below; with no access modifier it is reachable only from this package.
   */
  @InjectedFieldSignature("com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity.viewModel")
  public static void injectViewModel(SetLocationWidgetConfigActivity instance, WidgetCityViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
