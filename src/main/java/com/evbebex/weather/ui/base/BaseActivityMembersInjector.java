package com.evbebex.weather.ui.base;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class BaseActivityMembersInjector implements f.g_2<BaseActivity> {
    private final i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Only stores the source; nothing is read from it until injection runs.
     */
    public BaseActivityMembersInjector(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static f.g_2<BaseActivity> create(i.a.c<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new BaseActivityMembersInjector(androidInjectorProvider);
    }

    @Override
    public void a(BaseActivity baseActivity) {
        // Reads androidInjectorProvider afresh for every activity passed in and stores the result
        // as the androidInjector inherited from DaggerAppCompatActivity.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(baseActivity, this.androidInjectorProvider.get());
    }
}
