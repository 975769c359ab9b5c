/*
 * Fills the injected fields of an AddLocationFragment from two providers. The child-fragment
 * injector goes to the DaggerFragment base class, and the view model factory goes into the
 * fragment's factory field. Each injectMembers call asks both providers again, so whether
 * instances are shared depends on how those providers are scoped, not on this class.
 */
package com.evbebex.weather.ui.home;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class AddLocationFragmentMembersInjector implements MembersInjector<AddLocationFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjector;
    private final Provider<ViewModelProvider.Factory> viewModelFactory;

    public AddLocationFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> childFragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
        this.childFragmentInjector = childFragmentInjector;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(AddLocationFragment instance) {
        // The base class's injector field is set first, then the fragment's own factory field.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.childFragmentInjector.get());
        injectViewModelFactory(instance, this.viewModelFactory.get());
    }

    /**
     * A factory method for the generated wiring; it does nothing beyond the constructor.
     */
    public static MembersInjector<AddLocationFragment> create(Provider<DispatchingAndroidInjector<Object>> childFragmentInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
        return new AddLocationFragmentMembersInjector(childFragmentInjector, viewModelFactory);
    }

    @InjectedFieldSignature("com.evbebex.weather.ui.home.AddLocationFragment.factory")
    public static void injectViewModelFactory(AddLocationFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // Plain field assignment, so factory must stay non-private and in this package for this
        // line to compile.
        instance.factory = viewModelFactory;
    }
}
