/*
 * Dagger Factory supplying FastCustomizationConfig from BaseCoreModule with no other dependencies.
 * Both get() and the static provide method end in module.provideFastCustomizationConfig(), guarded
 * by a non-null check.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig;

public final class BaseCoreModule_ProvideFastCustomizationConfigFactory implements Factory<FastCustomizationConfig> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideFastCustomizationConfigFactory(BaseCoreModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so whether callers share one config depends on what the module
   * returns.
   */
  @Override
  public FastCustomizationConfig get() {
    return provideFastCustomizationConfig(module);
  }

  public static BaseCoreModule_ProvideFastCustomizationConfigFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideFastCustomizationConfigFactory(module);
  }

  public static FastCustomizationConfig provideFastCustomizationConfig(BaseCoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFastCustomizationConfig());
  }
}
