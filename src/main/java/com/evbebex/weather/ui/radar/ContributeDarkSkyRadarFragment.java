/*
 * Registers the dagger.android injector for DarkSkyRadarFragment. The module declares
 * DarkSkyRadarFragmentSubcomponent, and the @Binds method puts that subcomponent's factory into
 * the injector map under DarkSkyRadarFragment.class. A DispatchingAndroidInjector finds the
 * factory there when the fragment asks to be injected.
 */
package com.evbebex.weather.ui.radar;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injector subcomponent of DarkSkyRadarFragment, registered in the injector map under its class.
 */
@Module(subcomponents = {ContributeDarkSkyRadarFragment.DarkSkyRadarFragmentSubcomponent.class})
public abstract class ContributeDarkSkyRadarFragment {
  // The module is never instantiated; Dagger reads only its annotations and abstract methods.
  private ContributeDarkSkyRadarFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(DarkSkyRadarFragment.class)
  abstract AndroidInjector.Factory<?> bindDarkSkyRadarFragmentInjectorFactory(DarkSkyRadarFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface DarkSkyRadarFragmentSubcomponent extends AndroidInjector<DarkSkyRadarFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DarkSkyRadarFragment> {
    }
  }
}
