package com.evbebex.weather.ui.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Keeps two separate sources, one for each injected field of DaggerBottomSheetDialogFragment.
 */
public final class BottomSheetDialogFragmentMembersInjector implements f.g_2<DaggerBottomSheetDialogFragment> {
    private final i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final i.a.c<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public BottomSheetDialogFragmentMembersInjector(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            i.a.c<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static f.g_2<DaggerBottomSheetDialogFragment> create(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            i.a.c<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new BottomSheetDialogFragmentMembersInjector(androidInjectorProvider, childFragmentInjectorProvider);
    }

    @f.l.i_2("com.evbebex.weather.ui.base.DaggerBottomSheetDialogFragment.androidInjector")
    public static void injectAndroidInjector(DaggerBottomSheetDialogFragment fragment, DispatchingAndroidInjector<Object> androidInjector) {
        // Writes the field directly, so androidInjector must stay visible to this package.
        fragment.androidInjector = androidInjector;
    }

    @f.l.i_2("com.evbebex.weather.ui.base.DaggerBottomSheetDialogFragment.childFragmentInjector")
    public static void injectChildFragmentInjector(DaggerBottomSheetDialogFragment fragment, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        // Same direct write; childFragmentInjector must likewise stay non-private.
        fragment.childFragmentInjector = childFragmentInjector;
    }

    @Override
    public void a(DaggerBottomSheetDialogFragment fragment) {
        // androidInjector is set before childFragmentInjector, and each source is read anew on
        // every call.
        injectAndroidInjector(fragment, this.androidInjectorProvider.get());
        injectChildFragmentInjector(fragment, this.childFragmentInjectorProvider.get());
    }
}
