/*
 * Registers an AlertActivity injector with Dagger Android. The subcomponent's factory is put into
 * the injector map under AlertActivity's class, and a lookup by that class creates a subcomponent
 * that installs AlertFragmentModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.alert.AlertActivity;
import com.evbebex.weather.ui.alert.AlertFragmentModule;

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
    subcomponents = {AlertActivityModule.AlertActivitySubcomponent.class}
)
public abstract class AlertActivityModule {
   // The module holds only abstract bindings, so Dagger never needs an instance of it.
   private AlertActivityModule() {
   }

   // Adds the factory to the class-keyed injector map that AndroidInjector dispatch uses.
   @ClassKey(AlertActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindAlertActivityInjector(AlertActivitySubcomponent.Builder builder);

   // ActivityScope bindings here live as long as one subcomponent, which is one activity
   // injection.
   @ActivityScope
   @Subcomponent(
      modules = {AlertFragmentModule.class}
   )
   public interface AlertActivitySubcomponent extends AndroidInjector<AlertActivity> {
      // Each create call yields a new subcomponent for the given activity.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<AlertActivity> {

      }
   }
}
