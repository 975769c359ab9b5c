/*
 * Registers a SetLocationWidgetConfigActivity injector with Dagger Android. Its subcomponent
 * factory is keyed by the activity's class in the injector map, and each lookup creates a
 * subcomponent that installs SetLocationWidgetConfigModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigModule;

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
    subcomponents = {SetLocationWidgetConfigActivityModule.SetLocationWidgetConfigActivitySubcomponent.class}
)
public abstract class SetLocationWidgetConfigActivityModule {
   // Holds only abstract bindings, so Dagger never needs an instance of this module.
   private SetLocationWidgetConfigActivityModule() {
   }

   // Files the factory below under SetLocationWidgetConfigActivity's class, so injection of that
   // exact class finds it.
   @ClassKey(SetLocationWidgetConfigActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindSetLocationWidgetConfigActivityInjector(SetLocationWidgetConfigActivitySubcomponent.Builder builder);

   // ActivityScope bindings here are shared within one injected activity, never across two of them
   // or with other activities.
   @ActivityScope
   @Subcomponent(
      modules = {SetLocationWidgetConfigModule.class}
   )
   public interface SetLocationWidgetConfigActivitySubcomponent extends AndroidInjector<SetLocationWidgetConfigActivity> {
      // Each create call builds a fresh subcomponent for the given activity.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<SetLocationWidgetConfigActivity> {

      }
   }
}
