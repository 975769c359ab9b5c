/*
 * Declares a FragmentScope subcomponent that injects AlertFragment and binds its factory into the
 * multibound map keyed by AlertFragment.class. DispatchingAndroidInjector looks up a fragment's
 * class in that map to find this factory, then uses the subcomponent it creates to inject the
 * fragment.
 */
package com.evbebex.weather.ui.alert;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {AlertFragmentSubcomponentModule.AlertFragmentSubcomponent.class})
public abstract class AlertFragmentSubcomponentModule {

  @Subcomponent
  @FragmentScope
  public interface AlertFragmentSubcomponent extends AndroidInjector<AlertFragment> {

    @Subcomponent.Factory
    interface AlertFragmentSubcomponentBuilder extends AndroidInjector.Factory<AlertFragment> {}
  }

  private AlertFragmentSubcomponentModule() {}

  @Binds
  @ClassKey(AlertFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAlertFragmentInjectorFactory(
      AlertFragmentSubcomponent.AlertFragmentSubcomponentBuilder builder);
}
