package com.evbebex.weather.ui.style;

import android.app.Application;

/**
 * Builds a new StyleViewModel on every get(), taking the Application from the provider each time.
 * The static method constructs one without a factory instance.
 */
public final class StyleViewModel_Factory implements f.l.g_2<StyleViewModel> {
  private final i.a.c<Application> applicationProvider;

  public StyleViewModel_Factory(i.a.c<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StyleViewModel get() {
    return provideStyleViewModel(applicationProvider.get());
  }

  public static StyleViewModel_Factory create(i.a.c<Application> applicationProvider) {
    return new StyleViewModel_Factory(applicationProvider);
  }

  public static StyleViewModel provideStyleViewModel(Application application) {
    return new StyleViewModel(application);
  }
}
