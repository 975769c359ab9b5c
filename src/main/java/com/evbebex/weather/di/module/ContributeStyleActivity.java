/*
 * The @Binds method puts the subcomponent's factory into the injector-factory map under
 * StyleActivity.class. When a StyleActivity asks to be injected, the dispatching injector finds
 * this factory, creates an activity-scoped subcomponent with StyleModule's bindings, and injects
 * the activity. The private constructor keeps this module from being instantiated.
 */
package com.evbebex.weather.di.module;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.ui.style.StyleModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injector subcomponent of StyleActivity, registered in the injector map under its class.
 */
@Module(subcomponents = {ContributeStyleActivity.StyleActivitySubcomponent.class})
public abstract class ContributeStyleActivity {
  private ContributeStyleActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(StyleActivity.class)
  abstract AndroidInjector.Factory<?> bindStyleActivityInjectorFactory(StyleActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = {StyleModule.class})
  public interface StyleActivitySubcomponent extends AndroidInjector<StyleActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<StyleActivity> {
    }
  }
}
