/*
 * A Dagger module that declares the injector subcomponent for DailyDetailFragment. It binds that
 * subcomponent's factory into the multibound AndroidInjector map under DailyDetailFragment.class,
 * which dagger.android uses to find the injector for the fragment.
 */
package com.evbebex.weather.ui.dailydetail;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injector subcomponent of DailyDetailFragment, registered in the injector map under its class.
 */
@Module(subcomponents = {ContributeDailyDetailFragment.DailyDetailFragmentSubcomponent.class})
public abstract class ContributeDailyDetailFragment {
  // The private constructor keeps the module from being instantiated. It holds only abstract
  // declarations.
  private ContributeDailyDetailFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(DailyDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindDailyDetailFragmentInjectorFactory(DailyDetailFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface DailyDetailFragmentSubcomponent extends AndroidInjector<DailyDetailFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DailyDetailFragment> {
    }
  }
}
