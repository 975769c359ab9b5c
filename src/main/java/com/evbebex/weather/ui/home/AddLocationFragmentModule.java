/*
 * Registers a fragment-scoped subcomponent that can inject AddLocationFragment. Its factory is put
 * into the class-keyed map of injector factories, so a dispatching injector can look it up by the
 * fragment's class when it has an AddLocationFragment instance.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {AddLocationFragmentModule.AddLocationFragmentSubcomponent.class})
public abstract class AddLocationFragmentModule {
    @FragmentScope
    @Subcomponent
    public interface AddLocationFragmentSubcomponent extends AndroidInjector<AddLocationFragment> {

        @Subcomponent.Factory
        public interface Builder extends AndroidInjector.Factory<AddLocationFragment> {
        }
    }

    // Only the abstract binding is read, so no instance of the module is ever created.
    private AddLocationFragmentModule() {
    }

    // The map key is the fragment class, so there can be one entry per fragment class in this map.
    @Binds
    @ClassKey(AddLocationFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAddLocationFragmentBuilder(AddLocationFragmentSubcomponent.Builder builder);
}
