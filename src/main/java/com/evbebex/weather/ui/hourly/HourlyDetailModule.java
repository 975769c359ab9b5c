package com.evbebex.weather.ui.hourly;

import com.evbebex.weather.di.RuntimeFeatureQualifier;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class HourlyDetailModule {
  /**
   * Only declares the injector subcomponent for HourlyDetailFragment; Dagger never calls this method.
   */
  @RuntimeFeatureQualifier
  @ContributesAndroidInjector
  @NotNull
  public abstract HourlyDetailFragment provideHourlyDetailFragment();
}
