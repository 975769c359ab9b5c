package com.evbebex.weather.ui.daily;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class DailyForecastModule {
  /**
   * Adds DailyForecastViewModel to the multibound ViewModel map under its own class.
   */
  @ViewModelKey(DailyForecastViewModel.class)
  @Binds
  @IntoMap
  @NotNull
  public abstract ViewModel bindViewModel(@NotNull DailyForecastViewModel viewModel);

  /**
   * Only declares the injector subcomponent for DailyForecastFragment; Dagger never calls this method.
   */
  @FragmentScope
  @ContributesAndroidInjector
  @NotNull
  public abstract DailyForecastFragment provideDailyForecastFragment();
}
