/*
 * Dagger members injector for DaggerBottomSheetDialogFragment that fills two fields: the general
 * dispatching injector and the Fragment-typed child injector. injectMembers pulls one instance
 * from each provider and writes them through the two static setters, which can also be called on
 * their own. The InjectedFieldSignature annotations record which fully qualified field each setter
 * writes.
 */
package com.evbebex.weather.ui.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class BottomSheetDialogFragmentMembersInjector implements MembersInjector<DaggerBottomSheetDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    /**
     * Typed to Fragment, unlike the Object-typed provider above; the two feed different fields.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public BottomSheetDialogFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static MembersInjector<DaggerBottomSheetDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        // Same as calling the constructor with both providers.
        return new BottomSheetDialogFragmentMembersInjector(androidInjectorProvider, childFragmentInjectorProvider);
    }

    @InjectedFieldSignature("com.evbebex.weather.ui.base.DaggerBottomSheetDialogFragment.androidInjector")
    public static void injectAndroidInjector(DaggerBottomSheetDialogFragment fragment, DispatchingAndroidInjector<Object> androidInjector) {
        // The field is written directly, so it must not be private and must stay in this package.
        fragment.androidInjector = androidInjector;
    }

    @InjectedFieldSignature("com.evbebex.weather.ui.base.DaggerBottomSheetDialogFragment.childFragmentInjector")
    public static void injectChildFragmentInjector(DaggerBottomSheetDialogFragment fragment, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        fragment.childFragmentInjector = childFragmentInjector;
    }

    @Override
    public void injectMembers(DaggerBottomSheetDialogFragment fragment) {
        // Fills the general injector first, then the child injector; each provider is queried once
        // per call.
        injectAndroidInjector(fragment, this.androidInjectorProvider.get());
        injectChildFragmentInjector(fragment, this.childFragmentInjectorProvider.get());
    }
}
