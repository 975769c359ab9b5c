package com.evbebex.weather.ui.base;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class ContainerActivityMembersInjector implements f.g_2<ContainerActivity> {
    private final i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public ContainerActivityMembersInjector(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static f.g_2<ContainerActivity> create(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new ContainerActivityMembersInjector(androidInjectorProvider);
    }

    @Override
    public void a(ContainerActivity containerActivity) {
        // Sets only the androidInjector inherited from DaggerAppCompatActivity, read afresh from
        // the provider for each activity.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(containerActivity, this.androidInjectorProvider.get());
    }
}
