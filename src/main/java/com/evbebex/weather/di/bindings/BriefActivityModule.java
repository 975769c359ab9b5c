/*
 * Registers a BriefActivity injector with Dagger Android. The factory goes into the class-keyed
 * injector map, and each lookup by BriefActivity's class creates a subcomponent that installs
 * BriefFragmentProvidesModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.brief.BriefFragmentProvidesModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * To provide class to do dependency injection.
 */
@Module(
    subcomponents = {BriefActivityModule.BriefActivitySubcomponent.class}
)
public abstract class BriefActivityModule {
   // The module has only abstract bindings, so Dagger never needs an instance of it.
   private BriefActivityModule() {
   }

   // Makes BriefActivity's class the lookup key for the factory below.
   @ClassKey(BriefActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindBriefActivityInjector(BriefActivitySubcomponent.Builder builder);

   // ActivityScope bindings are shared within one injected BriefActivity only.
   @ActivityScope
   @Subcomponent(
      modules = {BriefFragmentProvidesModule.class}
   )
   public interface BriefActivitySubcomponent extends AndroidInjector<BriefActivity> {
      // The factory that builds a new subcomponent per BriefActivity instance.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<BriefActivity> {

      }
   }
}
