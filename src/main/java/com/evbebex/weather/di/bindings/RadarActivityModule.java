/*
 * Registers a RadarActivity injector with Dagger Android. Its subcomponent factory is keyed by the
 * activity's class in the injector map, and each lookup creates a subcomponent that installs
 * RadarBindingModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.radar.RadarActivity;
import com.evbebex.weather.ui.radar.RadarBindingModule;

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
    subcomponents = {RadarActivityModule.RadarActivitySubcomponent.class}
)
public abstract class RadarActivityModule {
   // Holds only abstract bindings, so Dagger never needs an instance of this module.
   private RadarActivityModule() {
   }

   // Files the factory below under RadarActivity's class for injector lookup.
   @ClassKey(RadarActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindRadarActivityInjector(RadarActivitySubcomponent.Builder builder);

   // ActivityScope bindings here are shared within one injected RadarActivity.
   @ActivityScope
   @Subcomponent(
      modules = {RadarBindingModule.class}
   )
   public interface RadarActivitySubcomponent extends AndroidInjector<RadarActivity> {
      // Each create call builds a fresh subcomponent.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<RadarActivity> {

      }
   }
}
