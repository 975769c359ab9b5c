package com.evbebex.weather.ui.setting;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class SettingBindingModule {
  /**
   * Adds SettingViewModel to the multibound ViewModel map under its own class.
   */
  @ViewModelKey(SettingViewModel.class)
  @Binds
  @IntoMap
  @NotNull
  public abstract ViewModel bindViewModel(@NotNull SettingViewModel viewModel);

  /**
   * Only declares the injector subcomponent for SettingFragment; Dagger never calls this method.
   */
  @FragmentScope
  @ContributesAndroidInjector
  @NotNull
  public abstract SettingFragment provideSettingFragment();

  /**
   * Only declares the injector subcomponent for LocationSelectDialogFragment; Dagger never calls
   * this method.
   */
  @FragmentScope
  @ContributesAndroidInjector
  @NotNull
  public abstract LocationSelectDialogFragment provideLocationSelectDialogFragment();
}
