package com.evbebex.weather.ui.style;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.RuntimeFeatureQualifier;
import com.evbebex.weather.di.ViewModelKey;
import com.evbebex.weather.ui.style.icon.IconStyleFragment;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment;

import dagger.android.ContributesAndroidInjector;

@f.h_2
abstract public class StyleModule {

    /**
     * Each method below declares an injector for one fragment type. A style fragment missing from
     * this list gets no injector from this module.
     */
    @RuntimeFeatureQualifier
    @ContributesAndroidInjector
    @n.b.a.d_2
    abstract public StyleMainFragment contributeStyleMainFragmentInjector();

    @RuntimeFeatureQualifier
    @ContributesAndroidInjector
    @n.b.a.d_2
    abstract public IconStyleFragment contributeIconStyleFragmentInjector();

    @RuntimeFeatureQualifier
    @ContributesAndroidInjector
    @n.b.a.d_2
    abstract public NotificationStyleFragment contributeNotificationStyleFragmentInjector();

    @RuntimeFeatureQualifier
    @ContributesAndroidInjector
    @n.b.a.d_2
    abstract public WidgetStyleFragment contributeWidgetStyleFragmentInjector();


    /**
     * Puts StyleViewModel into the ViewModel map under its own class. A lookup by
     * StyleViewModel.class then returns this binding.
     */
    @f.a
    @f.m.d_2
    @ViewModelKey(StyleViewModel.class)
    @n.b.a.d_2
    abstract public ViewModel bindStyleViewModel(@n.b.a.d_2 StyleViewModel viewModel);
}
