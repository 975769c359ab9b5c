/*
 * Dagger module making ViewModelFactory the answer to any request for ViewModelProvider.Factory.
 */
package com.evbebex.weather.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;

import org.jetbrains.annotations.NotNull;

/**
 * Binds {@link ViewModelFactory} as the {@link ViewModelProvider.Factory}.
 */
@Module
public abstract class ViewModelModule {
   @Binds
   @NotNull
   public abstract ViewModelProvider.Factory bindViewModelFactory( @NotNull ViewModelFactory
       factory);

}
