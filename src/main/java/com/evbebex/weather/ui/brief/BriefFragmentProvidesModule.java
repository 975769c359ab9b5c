package com.evbebex.weather.ui.brief;

import com.evbebex.weather.di.RuntimeFeatureQualifier;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class BriefFragmentProvidesModule {
  /**
   * Dagger generates a BriefFragment injector subcomponent from this declaration, and the method
   * itself is never called.
   */
  @RuntimeFeatureQualifier
  @ContributesAndroidInjector
  @NotNull
  public abstract BriefFragment provideBriefFragment();
}
