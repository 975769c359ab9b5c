/*
 * Registers a DailyDetailActivity injector with Dagger Android. The factory is keyed by the
 * activity's class in the injector map, and a lookup creates a subcomponent that installs
 * DailyDetailFragmentModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weather.ui.dailydetail.DailyDetailFragmentModule;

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
    subcomponents = {DailyDetailActivityModule.DailyDetailActivitySubcomponent.class}
)
public abstract class DailyDetailActivityModule {
   // Holds only abstract bindings, so Dagger never needs an instance of this module.
   private DailyDetailActivityModule() {
   }

   // Files the factory below under DailyDetailActivity's class for injector lookup.
   @ClassKey(DailyDetailActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindDailyDetailActivityInjector(DailyDetailActivitySubcomponent.Builder builder);

   // ActivityScope bindings here are shared within one injected DailyDetailActivity, not across
   // activities.
   @ActivityScope
   @Subcomponent(
      modules = {DailyDetailFragmentModule.class}
   )
   public interface DailyDetailActivitySubcomponent extends AndroidInjector<DailyDetailActivity> {
      // Each create call builds a new subcomponent for the given activity.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<DailyDetailActivity> {

      }
   }
}
