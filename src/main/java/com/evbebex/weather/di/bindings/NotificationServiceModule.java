/*
 * Registers a NotificationService injector with Dagger Android. The subcomponent's factory is put
 * into the injector map under the service's class. The subcomponent installs no modules, so it
 * relies on bindings visible from its parent graph.
 */
package com.evbebex.weather.di.bindings;

import com.evbebex.weather.di.ServiceScope;
import com.evbebex.weather.service.NotificationService;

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
    subcomponents = {NotificationServiceModule.NotificationServiceSubcomponent.class}
)
public abstract class NotificationServiceModule {
   // Holds only abstract bindings, so Dagger never needs an instance of this module.
   private NotificationServiceModule() {
   }

   // A lookup by NotificationService's class finds this factory.
   @ClassKey(NotificationService.class)
   @Binds
   @IntoMap
   abstract AndroidInjector.Factory<?> bindNotificationServiceInjector(NotificationServiceSubcomponent.Builder builder);

   // ServiceScope bindings last as long as one service injection.
   @ServiceScope
   @Subcomponent
   public interface NotificationServiceSubcomponent extends AndroidInjector<NotificationService> {
      /**
       * Each create call gives a new subcomponent for the given service instance.
       */
      @Subcomponent.Factory
      interface Builder extends AndroidInjector.Factory<NotificationService> {

      }
   }
}
