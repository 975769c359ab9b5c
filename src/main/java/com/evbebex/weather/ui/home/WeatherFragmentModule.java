/*
 * Tells the injector how to supply WeatherFragment's dependencies. It declares a fragment-scoped
 * subcomponent and binds its factory into the map keyed by the WeatherFragment class, which the
 * injector consults when a WeatherFragment is injected.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.ui.home.weather.WeatherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeatherFragmentModule.WeatherFragmentSubcomponent.class)
public abstract class WeatherFragmentModule {

    private WeatherFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(WeatherFragment.class)
    abstract AndroidInjector.Factory<?> bindWeatherFragmentInjectorFactory
            (WeatherFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface WeatherFragmentSubcomponent extends AndroidInjector<WeatherFragment> {

        /**
         * Receives the fragment instance and builds the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<WeatherFragment> {
        }
    }
}
