/*
 * Registers a MainActivity injector with Dagger Android. Its subcomponent factory is keyed by
 * MainActivity's class in the injector map, and each lookup creates a subcomponent that installs
 * HomeFragmentsModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.home.HomeFragmentsModule;
import com.evbebex.weather.ui.home.MainActivity;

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
   subcomponents = {MainActivityModule.MainActivitySubcomponent.class}
)
public abstract class MainActivityModule {
   // Holds only abstract bindings, so Dagger never needs an instance of this module.
   private MainActivityModule() {
   }

   // Files the factory below under MainActivity's class for injector lookup.
   @ClassKey(MainActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindMainActivityInjector(MainActivitySubcomponent.Builder builder);

   // ActivityScope bindings here are shared within one injected MainActivity.
   @ActivityScope
   @Subcomponent(
      modules = {HomeFragmentsModule.class}
   )
   public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
      // Each create call builds a fresh subcomponent.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<MainActivity> {

      }
   }
}
