package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.RuntimeFeatureQualifier;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment;

import dagger.android.AndroidInjector;
import f.k_2;

@f.h_2(
    subcomponents = {WidgetStyleFragmentModule.WidgetStyleFragmentSubcomponent.class}
)
public abstract class WidgetStyleFragmentModule {
    // Never instantiated. The module exists only for the binding below.
    private WidgetStyleFragmentModule() {
    }

    @RuntimeFeatureQualifier
    @k_2
    public interface WidgetStyleFragmentSubcomponent extends AndroidInjector<WidgetStyleFragment> {
        @k_2.b
        interface Builder extends AndroidInjector.Factory<WidgetStyleFragment> {

        }
    }

    // Binds the subcomponent builder as the factory that creates the injector for
    // WidgetStyleFragment.
    @f.a
    @f.m.a(WidgetStyleFragment.class)
    @f.m.d_2
    abstract AndroidInjector.Factory<?> bindWidgetStyleFragmentFactory(WidgetStyleFragmentSubcomponent.Builder builder);
}
