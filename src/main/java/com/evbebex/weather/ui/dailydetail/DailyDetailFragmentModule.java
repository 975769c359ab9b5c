package com.evbebex.weather.ui.dailydetail;

import com.evbebex.weather.di.FragmentScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class DailyDetailFragmentModule {
  /**
   * Only declares the injector subcomponent for DailyDetailFragment; Dagger never calls this method.
   */
  @FragmentScope
  @ContributesAndroidInjector
  @NotNull
  public abstract DailyDetailFragment provideDailyDetailFragment();
}
