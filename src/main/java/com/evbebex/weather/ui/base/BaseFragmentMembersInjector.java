/*
 * Dagger members injector for BaseFragment: each injectMembers call pulls a dispatching injector
 * from the stored provider and hands it to the DaggerFragment setter, so the fragment can later
 * inject its own children.
 */
package com.evbebex.weather.ui.base;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public BaseFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        // Same as calling the constructor.
        return new BaseFragmentMembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(BaseFragment baseFragment) {
        // The provider is queried on every injection.
        DaggerFragment_MembersInjector.injectAndroidInjector(baseFragment, this.androidInjectorProvider.get());
    }
}
