/*
 * Tells the injector how to supply UnitSettingDialogFragment's dependencies. It declares a
 * fragment-scoped subcomponent and binds that subcomponent's factory into the map keyed by the
 * UnitSettingDialogFragment class, which the injector looks up when the dialog fragment asks to be
 * injected.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UnitSettingDialogFragmentModule.UnitSettingDialogFragmentSubcomponent.class)
public abstract class UnitSettingDialogFragmentModule {

    private UnitSettingDialogFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(UnitSettingDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindUnitSettingDialogFragmentInjectorFactory
            (UnitSettingDialogFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface UnitSettingDialogFragmentSubcomponent extends AndroidInjector<UnitSettingDialogFragment> {

        /**
         * Receives the dialog fragment instance and builds the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<UnitSettingDialogFragment> {
        }
    }
}
