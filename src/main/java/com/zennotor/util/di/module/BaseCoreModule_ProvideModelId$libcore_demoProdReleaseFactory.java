/*
 * Exposes the String returned by BaseCoreModule's provideModelId$libcore_demoProdRelease as a
 * Dagger binding, with no dependencies beyond the module.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseCoreModule_ProvideModelId$libcore_demoProdReleaseFactory implements Factory<String> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideModelId$libcore_demoProdReleaseFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideModelId$libcore_demoProdRelease(module);
  }

  public static BaseCoreModule_ProvideModelId$libcore_demoProdReleaseFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideModelId$libcore_demoProdReleaseFactory(module);
  }

  public static String provideModelId$libcore_demoProdRelease(BaseCoreModule instance) {
    // checkNotNullFromProvides rejects a null model id with a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideModelId$libcore_demoProdRelease());
  }
}
