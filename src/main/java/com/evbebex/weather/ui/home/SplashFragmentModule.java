/*
 * Tells the injector how to supply SplashFragment's dependencies. It declares a fragment-scoped
 * subcomponent and binds its factory into the map keyed by the SplashFragment class, which the
 * injector consults when a SplashFragment is injected.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashFragmentModule.SplashFragmentSubcomponent.class)
public abstract class SplashFragmentModule {

    private SplashFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(SplashFragment.class)
    abstract AndroidInjector.Factory<?> bindSplashFragmentInjectorFactory
            (SplashFragmentModule.SplashFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

        /**
         * Receives the fragment instance and builds the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SplashFragment> {
        }
    }
}
