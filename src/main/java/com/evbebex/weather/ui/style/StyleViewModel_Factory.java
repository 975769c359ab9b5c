/*
 * Dagger factory for StyleViewModel. Each get reads the Application from its provider and builds a
 * new StyleViewModel, with no caching.
 */
package com.evbebex.weather.ui.style;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyleViewModel_Factory implements Factory<StyleViewModel> {
  private final Provider<Application> applicationProvider;

  public StyleViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StyleViewModel get() {
    return provideStyleViewModel(applicationProvider.get());
  }

  public static StyleViewModel_Factory create(Provider<Application> applicationProvider) {
    return new StyleViewModel_Factory(applicationProvider);
  }

  public static StyleViewModel provideStyleViewModel(Application application) {
    return new StyleViewModel(application);
  }
}
