/*
 * Dagger module for the city search screen. It adds SearchCityViewModel to the ViewModel map under
 * its own class key, so it can be looked up by class, and asks dagger.android for a FragmentScope
 * injector for SearchCityFragment.
 */
package com.evbebex.weather.ui.city;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class SearchCityModule {
  @ViewModelKey(SearchCityViewModel.class)
  @Binds
  @IntoMap
  @NotNull
  public abstract ViewModel bindViewModel(@NotNull SearchCityViewModel searchCityViewModel);

  @FragmentScope
  @ContributesAndroidInjector
  @NotNull
  public abstract SearchCityFragment provideSearchCityFragment();
}
