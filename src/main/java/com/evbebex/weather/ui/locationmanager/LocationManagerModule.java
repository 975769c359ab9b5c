package com.evbebex.weather.ui.locationmanager;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class LocationManagerModule {
  /**
   * Adds LocationViewModel to the multibound ViewModel map under its own class.
   */
  @ViewModelKey(LocationViewModel.class)
  @Binds
  @IntoMap
  @NotNull
  public abstract ViewModel bindViewModel(@NotNull LocationViewModel viewModel);

  /**
   * Only declares the injector subcomponent for LocalManagerFragment; Dagger never calls this method.
   */
  @FragmentScope
  @ContributesAndroidInjector
  @NotNull
  public abstract LocalManagerFragment provideLocalManagerFragment();
}
