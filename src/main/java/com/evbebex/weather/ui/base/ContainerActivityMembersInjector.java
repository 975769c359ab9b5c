/*
 * Dagger members injector for ContainerActivity. On each injectMembers call it pulls a dispatching
 * injector from the stored provider and sets it through the DaggerAppCompatActivity setter, the
 * same field BaseActivity's injector fills.
 */
package com.evbebex.weather.ui.base;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContainerActivityMembersInjector implements MembersInjector<ContainerActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public ContainerActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<ContainerActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        // Same as calling the constructor.
        return new ContainerActivityMembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(ContainerActivity containerActivity) {
        // The provider is queried once per injected activity.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(containerActivity, this.androidInjectorProvider.get());
    }
}
