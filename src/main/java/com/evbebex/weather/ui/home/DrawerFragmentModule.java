/*
 * Tells the injector how to supply DrawerFragment's dependencies. It declares a fragment-scoped
 * subcomponent and binds that subcomponent's factory into a map keyed by the DrawerFragment class,
 * where the injector looks it up when a DrawerFragment asks to be injected.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DrawerFragmentModule.DrawerFragmentSubcomponent.class)
public abstract class DrawerFragmentModule {

    private DrawerFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(DrawerFragment.class)
    abstract AndroidInjector.Factory<?> bindDrawerFragmentInjectorFactory
            (DrawerFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface DrawerFragmentSubcomponent extends AndroidInjector<DrawerFragment> {

        /**
         * The injector calls this factory with the fragment instance to build its subcomponent.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<DrawerFragment> {
        }
    }
}
