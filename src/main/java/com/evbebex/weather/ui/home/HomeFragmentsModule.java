/*
 * Tells Dagger to generate a fragment-scoped injector for each of six fragments. It also adds
 * three view models to a map of ViewModel bindings keyed by class through ViewModelKey. The
 * fragments get their ViewModelProvider.Factory through field injection, as the members injectors
 * show.
 */
package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.di.ViewModelKey;
import com.evbebex.weather.ui.home.weather.WeatherFragment;
import com.evbebex.weather.ui.setting.SettingViewModel;

import org.jetbrains.annotations.NotNull;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

@Module
public abstract class HomeFragmentsModule {
    /**
     * Each such method makes Dagger generate a subcomponent for that fragment type, and
     * FragmentScope bindings are shared only within that subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract SplashFragment contributeSplashFragment();

    @FragmentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract MainFragment contributeMainFragment();

    @FragmentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract WeatherFragment contributeWeatherFragment();

    @FragmentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract AddLocationFragment contributeAddLocationFragment();

    @FragmentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract DrawerFragment contributeDrawerFragment();

    @FragmentScope
    @ContributesAndroidInjector
    @NotNull
    public abstract UnitSettingDialogFragment contributeUnitSettingDialogFragment();

    /**
     * Binds only exposes an existing binding, so Dagger must already be able to build
     * HomeViewModel itself. The class key lets the view model be looked up by HomeViewModel.class.
     */
    @ViewModelKey(HomeViewModel.class)
    @IntoMap
    @Binds
    @NotNull
    public abstract ViewModel bindHomeViewModel(@NotNull HomeViewModel homeViewModel);

    @ViewModelKey(WeatherPagerViewModel.class)
    @IntoMap
    @Binds
    @NotNull
    public abstract ViewModel bindWeatherPagerViewModel(@NotNull WeatherPagerViewModel weatherPagerViewModel);

    @ViewModelKey(SettingViewModel.class)
    @IntoMap
    @Binds
    @NotNull
    public abstract ViewModel bindSettingViewModel(@NotNull SettingViewModel settingViewModel);
}
