/*
 * Registers the dagger.android injector for LocalManagerFragment. The module declares
 * LocalManagerFragmentSubcomponent, and the @Binds method puts that subcomponent's factory into
 * the injector map under LocalManagerFragment.class. A DispatchingAndroidInjector finds the
 * factory there when the fragment asks to be injected.
 */
package com.evbebex.weather.ui.locationmanager;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injector subcomponent of LocalManagerFragment, registered in the injector map under its class.
 */
@Module(subcomponents = {ContributeLocalManagerFragment.LocalManagerFragmentSubcomponent.class})
public abstract class ContributeLocalManagerFragment {
  // The module is never instantiated; Dagger reads only its annotations and abstract methods.
  private ContributeLocalManagerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(LocalManagerFragment.class)
  abstract AndroidInjector.Factory<?> bindLocalManagerFragmentInjectorFactory(LocalManagerFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface LocalManagerFragmentSubcomponent extends AndroidInjector<LocalManagerFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LocalManagerFragment> {
    }
  }
}
