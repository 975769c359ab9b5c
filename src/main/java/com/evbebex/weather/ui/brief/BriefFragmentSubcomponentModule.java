/*
 * Declares a FragmentScope subcomponent for BriefFragment and puts its factory into the
 * AndroidInjector.Factory map under BriefFragment.class, where a dispatching injector finds it by
 * the fragment's class. The private constructor and abstract members mean the module is never
 * instantiated.
 */
package com.evbebex.weather.ui.brief;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BriefFragmentSubcomponentModule.BriefFragmentSubcomponent.class
)
public abstract class BriefFragmentSubcomponentModule {

  private BriefFragmentSubcomponentModule() {}

  @Binds
  @IntoMap
  @ClassKey(BriefFragment.class)
  abstract AndroidInjector.Factory<?> bindBriefFragmentInjectorFactory(BriefFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface BriefFragmentSubcomponent extends AndroidInjector<BriefFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<BriefFragment> {}
  }
}
