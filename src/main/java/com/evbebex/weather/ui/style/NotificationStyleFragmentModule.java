package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.RuntimeFeatureQualifier;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment;

import dagger.android.AndroidInjector;
import f.k_2;

@f.h_2(
    subcomponents = {NotificationStyleFragmentModule.NotificationStyleFragmentSubcomponent.class}
)
public abstract class NotificationStyleFragmentModule {
    // Never instantiated. The module exists only for its abstract binding.
    private NotificationStyleFragmentModule() {
    }

    @RuntimeFeatureQualifier
    @k_2
    public interface NotificationStyleFragmentSubcomponent extends AndroidInjector<NotificationStyleFragment> {
        @k_2.b
        interface Builder extends AndroidInjector.Factory<NotificationStyleFragment> {

        }
    }

    // Binds the subcomponent builder as the factory that creates the injector for
    // NotificationStyleFragment.
    @f.a
    @f.m.a(NotificationStyleFragment.class)
    @f.m.d_2
    abstract AndroidInjector.Factory<?> bindNotificationStyleFragmentFactory(NotificationStyleFragmentSubcomponent.Builder builder);
}
