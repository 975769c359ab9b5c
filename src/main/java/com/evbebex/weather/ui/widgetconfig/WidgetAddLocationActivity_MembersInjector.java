/*
 * injectMembers reads each provider once per call, setting the injector inherited from
 * DaggerAppCompatActivity first and then the view model. WidgetAddLocationActivity extends
 * SetLocationWidgetConfigActivity, so both values go into fields it inherits rather than fields of
 * its own.
 */
package com.evbebex.weather.ui.widgetconfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills WidgetAddLocationActivity's injected fields: the dagger.android injector and its WidgetCityViewModel.
 */
public final class WidgetAddLocationActivity_MembersInjector implements MembersInjector<WidgetAddLocationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WidgetCityViewModel> viewModelProvider;

  public WidgetAddLocationActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WidgetCityViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WidgetAddLocationActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WidgetCityViewModel> viewModelProvider) {
    return new WidgetAddLocationActivity_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(WidgetAddLocationActivity instance) {
    // Accepts the instance only because it descends from DaggerAppCompatActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The view model is taken from its provider as is, not through ViewModelProviders.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity.viewModel")
  public static void injectViewModel(WidgetAddLocationActivity instance, WidgetCityViewModel viewModel) {
    // Writes the viewModel field declared in SetLocationWidgetConfigActivity; that field is
    // package-private, so this class must stay in that package.
    instance.viewModel = viewModel;
  }
}
