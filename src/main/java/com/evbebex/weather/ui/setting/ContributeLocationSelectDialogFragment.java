/*
 * Declares the injector subcomponent for LocationSelectDialogFragment and puts its factory into
 * the multibound injector map under the fragment's class. A dispatching injector that looks up
 * that class then builds the subcomponent and injects the fragment.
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
 * The injector subcomponent of LocationSelectDialogFragment, registered in the injector map under its class.
 */
@Module(subcomponents = {ContributeLocationSelectDialogFragment.LocationSelectDialogFragmentSubcomponent.class})
public abstract class ContributeLocationSelectDialogFragment {
  private ContributeLocationSelectDialogFragment() {
  }

  // The class key is what the dispatching injector looks up when the dialog asks to be injected.
  @Binds
  @IntoMap
  @ClassKey(LocationSelectDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindLocationSelectDialogFragmentInjectorFactory(LocationSelectDialogFragmentSubcomponent.Builder builder);

  // Each subcomponent gets its own fragment scope, so fragment-scoped objects live as long as this
  // one injection.
  @FragmentScope
  @Subcomponent
  public interface LocationSelectDialogFragmentSubcomponent extends AndroidInjector<LocationSelectDialogFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LocationSelectDialogFragment> {
    }
  }
}
