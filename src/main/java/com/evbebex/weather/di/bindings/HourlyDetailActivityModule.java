/*
 * Registers a HourlyDetailActivity injector with Dagger Android. Its subcomponent factory is keyed
 * by the activity's class in the injector map, and each lookup creates a subcomponent that
 * installs HourlyDetailModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weather.ui.hourly.HourlyDetailModule;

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
    subcomponents = {HourlyDetailActivityModule.HourlyDetailActivitySubcomponent.class}
)
public abstract class HourlyDetailActivityModule {
   // Holds only abstract bindings, so Dagger never needs an instance of this module.
   private HourlyDetailActivityModule() {
   }

   // Files the factory below under HourlyDetailActivity's class for injector lookup.
   @ClassKey(HourlyDetailActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindHourlyDetailActivityInjector(HourlyDetailActivitySubcomponent.Builder builder);

   // ActivityScope bindings here are shared within one injected HourlyDetailActivity, not across
   // activities.
   @ActivityScope
   @Subcomponent(
      modules = {HourlyDetailModule.class}
   )
   public interface HourlyDetailActivitySubcomponent extends AndroidInjector<HourlyDetailActivity> {
      // Each create call builds a fresh subcomponent for the given activity.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<HourlyDetailActivity> {

      }
   }
}
