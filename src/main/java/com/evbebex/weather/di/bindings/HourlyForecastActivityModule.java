/*
 * Registers a HourlyForecastActivity injector with Dagger Android. Its subcomponent factory is
 * keyed by the activity's class in the injector map, and each lookup creates a subcomponent that
 * installs HourlyForecastModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastModule;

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
    subcomponents = {HourlyForecastActivityModule.HourlyForecastActivitySubcomponent.class}
)
public abstract class HourlyForecastActivityModule {
   // Holds only abstract bindings, so Dagger never needs an instance of this module.
   private HourlyForecastActivityModule() {
   }

   // Files the factory below under HourlyForecastActivity's class for injector lookup.
   @ClassKey(HourlyForecastActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindHourlyForecastActivityInjector(HourlyForecastActivitySubcomponent.Builder builder);

   // ActivityScope bindings here are shared within one injected HourlyForecastActivity, never
   // across two of them.
   @ActivityScope
   @Subcomponent(
      modules = {HourlyForecastModule.class}
   )
   public interface HourlyForecastActivitySubcomponent extends AndroidInjector<HourlyForecastActivity> {
      // Each create call builds a fresh subcomponent for the given activity.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<HourlyForecastActivity> {

      }
   }
}
