/*
 * Registers how HourlyForecastFragment is injected. The subcomponent below is declared on this
 * module, and its factory is bound into the injector map under the fragment's class, where
 * dagger.android looks it up when that fragment is injected.
 */
package com.evbebex.weather.ui.hourlyforecast;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injector subcomponent of HourlyForecastFragment, registered in the injector map under its class.
 */
@Module(subcomponents = {ContributeHourlyForecastFragment.HourlyForecastFragmentSubcomponent.class})
public abstract class ContributeHourlyForecastFragment {
  // Only Dagger reads this module, so it is never instantiated.
  private ContributeHourlyForecastFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(HourlyForecastFragment.class)
  abstract AndroidInjector.Factory<?> bindHourlyForecastFragmentInjectorFactory(HourlyForecastFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface HourlyForecastFragmentSubcomponent extends AndroidInjector<HourlyForecastFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<HourlyForecastFragment> {
    }
  }
}
