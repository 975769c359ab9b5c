/*
 * Tells the injector how to supply MainFragment's dependencies. It declares a fragment-scoped
 * subcomponent and binds its factory into the map keyed by the MainFragment class, which the
 * injector consults when a MainFragment is injected.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentModule.MainFragmentSubcomponent.class)
public abstract class MainFragmentModule {

    private MainFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainFragment.class)
    abstract AndroidInjector.Factory<?> bindMainFragmentInjectorFactory
            (MainFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {

        /**
         * Receives the fragment instance and builds the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<MainFragment> {
        }
    }
}
