/*
 * Dagger module whose abstract method asks dagger.android to build a FragmentScope subcomponent
 * that injects BriefFragment instances.
 */
package com.evbebex.weather.ui.brief;

import com.evbebex.weather.di.FragmentScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class BriefFragmentProvidesModule {
  @FragmentScope
  @ContributesAndroidInjector
  @NotNull
  public abstract BriefFragment provideBriefFragment();
}
