/*
 * Dagger members injector for BaseActivity: it keeps a provider of the dispatching injector and,
 * on each injectMembers call, takes an instance from it and passes it to the
 * DaggerAppCompatActivity field setter.
 */
package com.evbebex.weather.ui.base;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public BaseActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    /**
     * Same as calling the constructor.
     */
    public static MembersInjector<BaseActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new BaseActivityMembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(BaseActivity baseActivity) {
        // get runs once per injection, so the provider's scope decides whether activities share
        // one injector.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(baseActivity, this.androidInjectorProvider.get());
    }
}
