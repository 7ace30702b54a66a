/*
 * Dagger Factory for InteractionConfig taken straight from module.provideInteractionConfig() and
 * guarded against null. The Ion factory in this package takes an InteractionConfig as one of its
 * inputs.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;

public final class BaseCoreModule_ProvideInteractionConfigFactory implements Factory<InteractionConfig> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideInteractionConfigFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public InteractionConfig get() {
    return provideInteractionConfig(module);
  }

  public static BaseCoreModule_ProvideInteractionConfigFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideInteractionConfigFactory(module);
  }

  public static InteractionConfig provideInteractionConfig(BaseCoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInteractionConfig());
  }
}
