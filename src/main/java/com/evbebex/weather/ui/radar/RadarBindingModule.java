package com.evbebex.weather.ui.radar;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class RadarBindingModule {
  /**
   * Adds RadarViewModel to the multibound ViewModel map under its own class.
   */
  @ViewModelKey(RadarViewModel.class)
  @Binds
  @IntoMap
  @NotNull
  public abstract ViewModel bindViewModel(@NotNull RadarViewModel viewModel);

  /**
   * Only declares the injector subcomponent for DarkSkyRadarFragment; Dagger never calls this method.
   */
  @FragmentScope
  @ContributesAndroidInjector
  @NotNull
  public abstract DarkSkyRadarFragment provideDarkSkyRadarFragment();
}
