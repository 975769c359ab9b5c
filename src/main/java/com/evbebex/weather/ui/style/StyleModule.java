/*
 * Wires the style screen into Dagger. Each ContributesAndroidInjector method makes Dagger generate
 * a fragment-scoped subcomponent and a map entry for one fragment type. StyleViewModel is added to
 * a ViewModel map under its class key, so code that reads that map by class can obtain it.
 */
package com.evbebex.weather.ui.style;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.FragmentScope;
import com.evbebex.weather.di.ViewModelKey;
import com.evbebex.weather.ui.style.icon.IconStyleFragment;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment;

import dagger.android.ContributesAndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import org.jetbrains.annotations.NotNull;

@Module
abstract public class StyleModule {

    /**
     * These abstract methods are never called. Dagger reads only their return types and
     * annotations to generate the injectors.
     */
    @FragmentScope
    @ContributesAndroidInjector
    @NotNull
    abstract public StyleMainFragment contributeStyleMainFragmentInjector();

    @FragmentScope
    @ContributesAndroidInjector
    @NotNull
    abstract public IconStyleFragment contributeIconStyleFragmentInjector();

    @FragmentScope
    @ContributesAndroidInjector
    @NotNull
    abstract public NotificationStyleFragment contributeNotificationStyleFragmentInjector();

    @FragmentScope
    @ContributesAndroidInjector
    @NotNull
    abstract public WidgetStyleFragment contributeWidgetStyleFragmentInjector();


    @Binds
    @IntoMap
    @ViewModelKey(StyleViewModel.class)
    @NotNull
    abstract public ViewModel bindStyleViewModel(@NotNull StyleViewModel viewModel);
}
