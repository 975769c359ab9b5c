package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.RuntimeFeatureQualifier;

import dagger.android.AndroidInjector;
import f.k_2;

@f.h_2(
    subcomponents = {StyleMainFragmentModule.StyleMainFragmentSubcomponent.class}
)
public abstract class StyleMainFragmentModule {
    // Never instantiated. Only its binding matters.
    private StyleMainFragmentModule() {
    }

    @RuntimeFeatureQualifier
    @k_2
    public interface StyleMainFragmentSubcomponent extends AndroidInjector<StyleMainFragment> {
        @k_2.b
        interface Builder extends AndroidInjector.Factory<StyleMainFragment> {

        }
    }

    // Binds the subcomponent builder as the injector factory used for StyleMainFragment.
    @f.a
    @f.m.a(StyleMainFragment.class)
    @f.m.d_2
    abstract AndroidInjector.Factory<?> bindStyleMainFragmentFactory(StyleMainFragmentSubcomponent.Builder builder);
}
