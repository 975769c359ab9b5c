/*
 * Registers a LocationManagerActivity injector with Dagger Android. Its subcomponent factory is
 * keyed by the activity's class in the injector map, and each lookup creates a subcomponent that
 * installs LocationManagerModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weather.ui.locationmanager.LocationManagerModule;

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
    subcomponents = {LocationManagerActivityModule.LocationManagerActivitySubcomponent.class}
)
public abstract class LocationManagerActivityModule {
   // Holds only abstract bindings, so Dagger never needs an instance of this module.
   private LocationManagerActivityModule() {
   }

   // Files the factory below under LocationManagerActivity's class for injector lookup.
   @ClassKey(LocationManagerActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindLocationManagerActivityInjector(LocationManagerActivitySubcomponent.Builder builder);

   // ActivityScope bindings here are shared within one injected LocationManagerActivity, never
   // across two of them or with other activities.
   @ActivityScope
   @Subcomponent(
      modules = {LocationManagerModule.class}
   )
   public interface LocationManagerActivitySubcomponent extends AndroidInjector<LocationManagerActivity> {
      // Each create call builds a fresh subcomponent for the given activity.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<LocationManagerActivity> {

      }
   }
}
