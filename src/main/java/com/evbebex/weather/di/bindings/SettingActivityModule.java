/*
 * Registers a SettingActivity injector with Dagger Android. Its subcomponent factory is keyed by
 * the activity's class in the injector map, and each lookup creates a subcomponent that installs
 * SettingBindingModule.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.ui.setting.SettingBindingModule;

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
    subcomponents = {SettingActivityModule.SettingActivitySubcomponent.class}
)
public abstract class SettingActivityModule {
   // Holds only abstract bindings, so Dagger never needs an instance of this module.
   private SettingActivityModule() {
   }

   // Files the factory below under SettingActivity's class for injector lookup.
   @ClassKey(SettingActivity.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindSettingActivityInjector(SettingActivitySubcomponent.Builder builder);

   // ActivityScope bindings here are shared within one injected SettingActivity only.
   @ActivityScope
   @Subcomponent(
      modules = {SettingBindingModule.class}
   )
   public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
      // Each create call builds a fresh subcomponent.
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<SettingActivity> {

      }
   }
}
