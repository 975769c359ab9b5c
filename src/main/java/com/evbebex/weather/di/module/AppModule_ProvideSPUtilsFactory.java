/*
 * get() delegates to the static provideSPUtils, which asks the module for
 * SPUtils.Companion.getInstance() and throws if that is null. No other dependency is involved.
 */
package com.evbebex.weather.di.module;

import com.evbebex.commonutil.SPUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for the SPUtils.
 */
public final class AppModule_ProvideSPUtilsFactory implements Factory<SPUtils> {
  private final AppModule module;

  public AppModule_ProvideSPUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SPUtils get() {
    return provideSPUtils(module);
  }

  public static AppModule_ProvideSPUtilsFactory create(AppModule module) {
    return new AppModule_ProvideSPUtilsFactory(module);
  }

  public static SPUtils provideSPUtils(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSPUtils());
  }
}
