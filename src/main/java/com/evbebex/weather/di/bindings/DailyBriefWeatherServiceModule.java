/*
 * Registers an injector for DailyBriefWeatherService with Dagger Android. The subcomponent's
 * factory is put into the injector map under the service's class. The subcomponent lists no
 * modules of its own, so it only draws on bindings it can see in its parent graph.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ServiceScope;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;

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
        subcomponents = {DailyBriefWeatherServiceModule.DailyBriefWeatherServiceSubcomponent.class}
)
public abstract class DailyBriefWeatherServiceModule {
  // The module has only abstract bindings, so Dagger never needs an instance of it.
  private DailyBriefWeatherServiceModule() {
  }

  // A lookup by DailyBriefWeatherService's class finds this factory.
  @ClassKey(DailyBriefWeatherService.class)
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<?> bindDailyBriefWeatherServiceInjector(
          DailyBriefWeatherServiceSubcomponent.Builder builder);

  // Bindings scoped with ServiceScope live for one service injection.
  @ServiceScope
  @Subcomponent
  public interface DailyBriefWeatherServiceSubcomponent extends AndroidInjector<DailyBriefWeatherService> {
    /**
     * Each create call gives a new subcomponent for the given service instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DailyBriefWeatherService> {

    }
  }
}
