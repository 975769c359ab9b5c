/*
 * Declares a Dagger subcomponent that injects WidgetStyleFragment under FragmentScope, and enters
 * its factory into the class-keyed injector map used by Dagger's Android injection.
 */
package com.evbebex.weather.ui.style;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {WidgetStyleFragmentModule.WidgetStyleFragmentSubcomponent.class}
)
public abstract class WidgetStyleFragmentModule {
    // The constructor is private and the class abstract, so the module is never instantiated;
    // Dagger only reads its annotations.
    private WidgetStyleFragmentModule() {
    }

    @FragmentScope
    @Subcomponent
    public interface WidgetStyleFragmentSubcomponent extends AndroidInjector<WidgetStyleFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<WidgetStyleFragment> {

        }
    }

    // Binds the subcomponent's factory as the map value for the WidgetStyleFragment key. No body
    // is needed because Dagger supplies the factory it generates for the subcomponent.
    @Binds
    @ClassKey(WidgetStyleFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindWidgetStyleFragmentFactory(WidgetStyleFragmentSubcomponent.Builder builder);
}
