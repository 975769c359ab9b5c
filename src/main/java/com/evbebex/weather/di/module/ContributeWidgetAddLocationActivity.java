/*
 * dagger.android looks up WidgetAddLocationActivity.class in the map of injector factories and
 * finds the factory bound here. That factory creates a subcomponent using
 * SetLocationWidgetConfigModule and injects the activity's fields. The private constructor stops
 * anyone from creating this abstract module.
 */
package com.evbebex.weather.di.module;

import com.evbebex.weather.di.ActivityScope;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigModule;
import com.evbebex.weather.ui.widgetconfig.WidgetAddLocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injector subcomponent of WidgetAddLocationActivity, registered in the injector map under its class.
 */
@Module(subcomponents = {ContributeWidgetAddLocationActivity.WidgetAddLocationActivitySubcomponent.class})
public abstract class ContributeWidgetAddLocationActivity {
  private ContributeWidgetAddLocationActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(WidgetAddLocationActivity.class)
  abstract AndroidInjector.Factory<?> bindWidgetAddLocationActivityInjectorFactory(WidgetAddLocationActivitySubcomponent.Builder builder);

  // Bindings marked @ActivityScope inside this subcomponent live once per subcomponent, and a new
  // subcomponent is created for each injected activity.
  @ActivityScope
  @Subcomponent(modules = {SetLocationWidgetConfigModule.class})
  public interface WidgetAddLocationActivitySubcomponent extends AndroidInjector<WidgetAddLocationActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<WidgetAddLocationActivity> {
    }
  }
}
