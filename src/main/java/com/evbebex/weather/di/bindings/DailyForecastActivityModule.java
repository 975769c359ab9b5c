/*
 * Registers a DailyForecastActivity injector with Dagger Android. Its subcomponent factory is
 * keyed by the activity's class in the injector map, and each lookup creates a subcomponent that
 * installs DailyForecastModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weather.ui.daily.DailyForecastModule;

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
    subcomponents = {DailyForecastActivityModule.DailyForecastActivitySubcomponent.class}
)
public abstract class DailyForecastActivityModule {
   // Holds only abstract bindings, so Dagger never needs an instance of this module.
   private DailyForecastActivityModule() {
   }

   // Files the factory below under DailyForecastActivity's class for injector lookup.
   @ClassKey(DailyForecastActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindDailyForecastActivityInjector(DailyForecastActivitySubcomponent.Builder builder);

   // ActivityScope bindings here are shared within one injected DailyForecastActivity, not across
   // activities.
   @ActivityScope
   @Subcomponent(
      modules = {DailyForecastModule.class}
   )
   public interface DailyForecastActivitySubcomponent extends AndroidInjector<DailyForecastActivity> {
      // Each create call builds a fresh subcomponent for the given activity.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<DailyForecastActivity> {

      }
   }
}
