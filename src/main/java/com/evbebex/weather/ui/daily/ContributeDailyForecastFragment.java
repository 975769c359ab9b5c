/*
 * A Dagger module that declares the injector subcomponent for DailyForecastFragment. It binds that
 * subcomponent's factory into the multibound AndroidInjector map under
 * DailyForecastFragment.class, the key dagger.android looks up when it injects the fragment.
 */
package com.evbebex.weather.ui.daily;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injector subcomponent of DailyForecastFragment, registered in the injector map under its class.
 */
@Module(subcomponents = {ContributeDailyForecastFragment.DailyForecastFragmentSubcomponent.class})
public abstract class ContributeDailyForecastFragment {
  // The private constructor keeps the module from being instantiated. It holds only abstract
  // declarations.
  private ContributeDailyForecastFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(DailyForecastFragment.class)
  abstract AndroidInjector.Factory<?> bindDailyForecastFragmentInjectorFactory(DailyForecastFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface DailyForecastFragmentSubcomponent extends AndroidInjector<DailyForecastFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DailyForecastFragment> {
    }
  }
}
