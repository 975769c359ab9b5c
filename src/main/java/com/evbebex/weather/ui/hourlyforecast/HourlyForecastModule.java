package com.evbebex.weather.ui.hourlyforecast;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class HourlyForecastModule {
  /**
   * Adds HourlyForecastViewModel to the multibound ViewModel map under its own class.
   */
  @ViewModelKey(HourlyForecastViewModel.class)
  @Binds
  @IntoMap
  @NotNull
  public abstract ViewModel bindViewModel(@NotNull HourlyForecastViewModel viewModel);

  /**
   * Only declares the injector subcomponent for HourlyForecastFragment; Dagger never calls this method.
   */
  @FragmentScope
  @ContributesAndroidInjector
  @NotNull
  public abstract HourlyForecastFragment provideHourlyForecastFragment();
}
