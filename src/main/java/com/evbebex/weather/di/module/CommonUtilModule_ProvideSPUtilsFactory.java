package com.evbebex.weather.di.module;

import com.evbebex.commonutil.SPUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for the SPUtils.
 */
public final class CommonUtilModule_ProvideSPUtilsFactory implements Factory<SPUtils> {
  private final AppModule module;

  public CommonUtilModule_ProvideSPUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SPUtils get() {
    return provideSPUtils(module);
  }

  public static CommonUtilModule_ProvideSPUtilsFactory create(AppModule module) {
    return new CommonUtilModule_ProvideSPUtilsFactory(module);
  }

  public static SPUtils provideSPUtils(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSPUtils());
  }
}
