/*
 * Declares a fragment-scoped Dagger subcomponent that injects IconStyleFragment and exposes its
 * factory. Dagger's Android injection can then build one subcomponent for each fragment instance
 * it injects.
 */
package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.ui.style.icon.IconStyleFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {IconStyleFragmentModule.IconStyleFragmentSubcomponent.class}
)
public abstract class IconStyleFragmentModule {
    private IconStyleFragmentModule() {
    }

    @FragmentScope
    @Subcomponent
    public interface IconStyleFragmentSubcomponent extends AndroidInjector<IconStyleFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<IconStyleFragment> {

        }
    }

    // Adds the factory to the multibound map under the IconStyleFragment class key. The
    // dispatching injector looks up that key when such a fragment asks to be injected.
    @Binds
    @ClassKey(IconStyleFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindIconStyleFragmentFactory(IconStyleFragmentSubcomponent.Builder builder);
}
