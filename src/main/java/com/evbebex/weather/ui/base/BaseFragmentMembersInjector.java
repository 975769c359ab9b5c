package com.evbebex.weather.ui.base;

import dagger.android.DispatchingAndroidInjector;

public final class BaseFragmentMembersInjector implements f.g_2<BaseFragment> {
    private final i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public BaseFragmentMembersInjector(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static f.g_2<BaseFragment> create(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new BaseFragmentMembersInjector(androidInjectorProvider);
    }

    @Override
    public void a(BaseFragment baseFragment) {
        // A fresh value is taken from androidInjectorProvider for each fragment passed in; it is
        // never cached here.
        dagger.android.support.g_2.a(baseFragment, this.androidInjectorProvider.get());
    }
}
