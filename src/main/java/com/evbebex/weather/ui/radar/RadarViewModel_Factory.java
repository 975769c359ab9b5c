/*
 * Builds RadarViewModel instances from three providers. get() asks the application,
 * FirebaseRepository and SPUtils providers for their current values and passes them to
 * newInstance, which calls the constructor; create wraps the same providers for use where a
 * Factory is expected.
 */
package com.evbebex.weather.ui.radar;

import android.app.Application;

import com.evbebex.commonutil.SPUtils;
import com.evbebex.weather.repository.FirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new RadarViewModel from what the providers return at that moment.
 */
public final class RadarViewModel_Factory implements Factory<RadarViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<SPUtils> spUtilsProvider;

  public RadarViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<SPUtils> spUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.spUtilsProvider = spUtilsProvider;
  }

  @Override
  public RadarViewModel get() {
    // The providers are asked again on every get, so each call returns a new RadarViewModel.
    return newInstance(applicationProvider.get(), firebaseRepositoryProvider.get(), spUtilsProvider.get());
  }

  public static RadarViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider, Provider<SPUtils> spUtilsProvider) {
    return new RadarViewModel_Factory(applicationProvider, firebaseRepositoryProvider, spUtilsProvider);
  }

  /**
   * Takes the dependencies as values, for callers that already hold them rather than providers.
   */
  public static RadarViewModel newInstance(Application application,
      FirebaseRepository firebaseRepository, SPUtils spUtils) {
    return new RadarViewModel(application, firebaseRepository, spUtils);
  }
}
