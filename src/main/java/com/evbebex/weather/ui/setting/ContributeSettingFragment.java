/*
 * Declares the injector subcomponent for SettingFragment and puts its factory into the multibound
 * injector map under the fragment's class. A dispatching injector looking up SettingFragment uses
 * it to inject the fragment.
 */
package com.evbebex.weather.ui.setting;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injector subcomponent of SettingFragment, registered in the injector map under its class.
 */
@Module(subcomponents = {ContributeSettingFragment.SettingFragmentSubcomponent.class})
public abstract class ContributeSettingFragment {
  private ContributeSettingFragment() {
  }

  // Keyed by SettingFragment.class, the class the dispatching injector looks up.
  @Binds
  @IntoMap
  @ClassKey(SettingFragment.class)
  abstract AndroidInjector.Factory<?> bindSettingFragmentInjectorFactory(SettingFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SettingFragment> {
    }
  }
}
