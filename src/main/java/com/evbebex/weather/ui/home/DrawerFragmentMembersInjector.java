/*
 * Fills the injected fields of a DrawerFragment from two providers. The child-fragment injector is
 * handed to the DaggerFragment base class, then the view model factory is written into the
 * fragment's factory field. Both providers are asked again on every injectMembers call, so any
 * sharing of instances comes from the providers' scoping.
 */
package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class DrawerFragmentMembersInjector implements MembersInjector<DrawerFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjector;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public DrawerFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> childFragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.childFragmentInjector = childFragmentInjector;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DrawerFragment instance) {
        // The base class's field is filled first, then the subclass's own field.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.childFragmentInjector.get());
        injectViewModelFactory(instance, this.viewModelFactory.get());
    }

    public static MembersInjector<DrawerFragment> create(Provider<DispatchingAndroidInjector<Object>> childFragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new DrawerFragmentMembersInjector(childFragmentInjector, viewModelFactory);
    }

    @InjectedFieldSignature("com.evbebex.weather.ui.home.DrawerFragment.factory")
    public static void injectViewModelFactory(DrawerFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // Direct field write, so DrawerFragment.factory has to stay visible from this package.
        instance.factory = viewModelFactory;
    }
}
