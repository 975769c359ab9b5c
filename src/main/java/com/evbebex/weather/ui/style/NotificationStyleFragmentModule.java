/*
 * Declares a Dagger subcomponent, scoped with FragmentScope, that injects
 * NotificationStyleFragment, and publishes its factory for Dagger's Android injection.
 */
package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {NotificationStyleFragmentModule.NotificationStyleFragmentSubcomponent.class}
)
public abstract class NotificationStyleFragmentModule {
    private NotificationStyleFragmentModule() {
    }

    // Each injection builds a new subcomponent through the factory, so anything bound in
    // FragmentScope inside it lives once per injected fragment.
    @FragmentScope
    @Subcomponent
    public interface NotificationStyleFragmentSubcomponent extends AndroidInjector<NotificationStyleFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NotificationStyleFragment> {

        }
    }

    // Keys the factory by NotificationStyleFragment's class in the map that the dispatching
    // injector searches when that fragment is injected.
    @Binds
    @ClassKey(NotificationStyleFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindNotificationStyleFragmentFactory(NotificationStyleFragmentSubcomponent.Builder builder);
}
