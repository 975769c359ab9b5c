package com.evbebex.weather.ui.base;

import dagger.android.DispatchingAndroidInjector;

public final class BaseDaggerDialogFragmentMembersInjector implements f.g_2<BaseDaggerDialogFragment> {
    private final i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public BaseDaggerDialogFragmentMembersInjector(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static f.g_2<BaseDaggerDialogFragment> create(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new BaseDaggerDialogFragmentMembersInjector(androidInjectorProvider);
    }

    @Override
    public void a(BaseDaggerDialogFragment baseDaggerDialogFragment) {
        // The source is read once per fragment injected, so each fragment gets whatever it yields
        // at that moment.
        dagger.android.support.d_2.a(baseDaggerDialogFragment, this.androidInjectorProvider.get());
    }
}
