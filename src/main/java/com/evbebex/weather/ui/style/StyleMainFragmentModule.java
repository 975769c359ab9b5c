/*
 * Declares the fragment-scoped Dagger subcomponent that injects StyleMainFragment and registers
 * its factory in the class-keyed map used by Dagger's Android dispatching injector.
 */
package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.FragmentScope;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {StyleMainFragmentModule.StyleMainFragmentSubcomponent.class}
)
public abstract class StyleMainFragmentModule {
    private StyleMainFragmentModule() {
    }

    @FragmentScope
    @Subcomponent
    public interface StyleMainFragmentSubcomponent extends AndroidInjector<StyleMainFragment> {
        /**
         * Dagger generates this factory's implementation. The dispatching injector calls create
         * with the fragment to get a subcomponent, then injects through it.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<StyleMainFragment> {

        }
    }

    @Binds
    @ClassKey(StyleMainFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindStyleMainFragmentFactory(StyleMainFragmentSubcomponent.Builder builder);
}
