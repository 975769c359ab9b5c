package com.evbebex.weather.ui.hourly;

import com.evbebex.weather.di.FragmentScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class HourlyDetailModule {
  /**
   * Only declares the injector subcomponent for HourlyDetailFragment; Dagger never calls this method.
   */
  @FragmentScope
  @ContributesAndroidInjector
  @NotNull
  public abstract HourlyDetailFragment provideHourlyDetailFragment();
}
