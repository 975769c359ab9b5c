package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.RuntimeFeatureQualifier;
import com.evbebex.weather.ui.style.icon.IconStyleFragment;

import dagger.android.AndroidInjector;
import f.k_2;

@f.h_2(
    subcomponents = {IconStyleFragmentModule.IconStyleFragmentSubcomponent.class}
)
public abstract class IconStyleFragmentModule {
    // Never instantiated. Only the abstract binding below is used.
    private IconStyleFragmentModule() {
    }

    @RuntimeFeatureQualifier
    @k_2
    public interface IconStyleFragmentSubcomponent extends AndroidInjector<IconStyleFragment> {
        @k_2.b
        interface Builder extends AndroidInjector.Factory<IconStyleFragment> {

        }
    }

    // Binds the subcomponent builder as the injector factory for IconStyleFragment.
    @f.a
    @f.m.a(IconStyleFragment.class)
    @f.m.d_2
    abstract AndroidInjector.Factory<?> bindIconStyleFragmentFactory(IconStyleFragmentSubcomponent.Builder builder);
}
