/*
 * Dagger module whose ContributesAndroidInjector method makes Dagger generate a FragmentScope
 * subcomponent that injects AlertFragment.
 */
package com.evbebex.weather.ui.alert;

import com.evbebex.weather.di.FragmentScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class AlertFragmentModule {

  @ContributesAndroidInjector
  @FragmentScope
  @NotNull
  public abstract AlertFragment contributeAlertFragment();
}
