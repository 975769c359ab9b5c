/*
 * Registers how HourlyDetailFragment is injected. The subcomponent below is declared on this
 * module, and its factory is bound into the injector map under the fragment's class, where
 * dagger.android looks it up when that fragment is injected.
 */
package com.evbebex.weather.ui.hourly;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injector subcomponent of HourlyDetailFragment, registered in the injector map under its class.
 */
@Module(subcomponents = {ContributeHourlyDetailFragment.HourlyDetailFragmentSubcomponent.class})
public abstract class ContributeHourlyDetailFragment {
  // Only Dagger reads this module, so it is never instantiated.
  private ContributeHourlyDetailFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(HourlyDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindHourlyDetailFragmentInjectorFactory(HourlyDetailFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface HourlyDetailFragmentSubcomponent extends AndroidInjector<HourlyDetailFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<HourlyDetailFragment> {
    }
  }
}
