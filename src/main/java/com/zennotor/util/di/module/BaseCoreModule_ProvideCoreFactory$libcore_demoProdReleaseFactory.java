package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.util.di.factory.BaseCoreFactory;

/**
 * BaseCoreFactory is the input type of the Britero flag factory in this package. The module is asked
 * again on every get(), and nothing is cached here.
 */
public final class BaseCoreModule_ProvideCoreFactory$libcore_demoProdReleaseFactory implements Factory<BaseCoreFactory> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideCoreFactory$libcore_demoProdReleaseFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public BaseCoreFactory get() {
    return provideCoreFactory$libcore_demoProdRelease(module);
  }

  public static BaseCoreModule_ProvideCoreFactory$libcore_demoProdReleaseFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideCoreFactory$libcore_demoProdReleaseFactory(module);
  }

  public static BaseCoreFactory provideCoreFactory$libcore_demoProdRelease(BaseCoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCoreFactory$libcore_demoProdRelease());
  }
}
