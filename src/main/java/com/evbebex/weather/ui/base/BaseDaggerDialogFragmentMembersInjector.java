/*
 * Dagger members injector for BaseDaggerDialogFragment: on each injectMembers call it takes a
 * dispatching injector from the stored provider and writes it through the DaggerDialogFragment
 * setter, which fills the field that fragment uses to inject its children.
 */
package com.evbebex.weather.ui.base;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import javax.inject.Provider;

public final class BaseDaggerDialogFragmentMembersInjector implements MembersInjector<BaseDaggerDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public BaseDaggerDialogFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<BaseDaggerDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        // Same as calling the constructor.
        return new BaseDaggerDialogFragmentMembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(BaseDaggerDialogFragment baseDaggerDialogFragment) {
        // One provider call per injected fragment.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(baseDaggerDialogFragment, this.androidInjectorProvider.get());
    }
}
