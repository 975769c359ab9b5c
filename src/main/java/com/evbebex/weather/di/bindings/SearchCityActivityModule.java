/*
 * Registers a SearchCityActivity injector with Dagger Android. Its subcomponent factory is keyed
 * by the activity's class in the injector map, and each lookup creates a subcomponent that
 * installs SearchCityModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.city.SearchCityModule;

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
    subcomponents = {SearchCityActivityModule.SearchCityActivitySubcomponent.class}
)
public abstract class SearchCityActivityModule {
   // Holds only abstract bindings, so Dagger never needs an instance of this module.
   private SearchCityActivityModule() {
   }

   // Files the factory below under SearchCityActivity's class for injector lookup.
   @ClassKey(SearchCityActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindSearchCityActivityInjector(SearchCityActivitySubcomponent.Builder builder);

   // ActivityScope bindings here are shared within one injected SearchCityActivity only.
   @ActivityScope
   @Subcomponent(
      modules = {SearchCityModule.class}
   )
   public interface SearchCityActivitySubcomponent extends AndroidInjector<SearchCityActivity> {
      // Each create call builds a fresh subcomponent.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<SearchCityActivity> {

      }
   }
}
