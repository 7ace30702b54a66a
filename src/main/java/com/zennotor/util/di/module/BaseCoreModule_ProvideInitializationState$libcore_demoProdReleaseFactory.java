/*
 * Dagger Factory that supplies the InitializationStateProvider from BaseCoreModule with no inputs.
 * get() calls the static provide method, which returns the module's instance after a non-null
 * check. The step-stream factory in this package takes this type as its input.
 */
package com.zennotor.util.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.android.components.initializing.state.InitializationStateProvider;

public final class BaseCoreModule_ProvideInitializationState$libcore_demoProdReleaseFactory
    implements Factory<InitializationStateProvider> {
  private final BaseCoreModule module;

  public BaseCoreModule_ProvideInitializationState$libcore_demoProdReleaseFactory(BaseCoreModule module) {
    this.module = module;
  }

  @Override
  public InitializationStateProvider get() {
    return provideInitializationState$libcore_demoProdRelease(module);
  }

  public static BaseCoreModule_ProvideInitializationState$libcore_demoProdReleaseFactory create(BaseCoreModule module) {
    return new BaseCoreModule_ProvideInitializationState$libcore_demoProdReleaseFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException here, so consumers never receive null
   * through this path.
   */
  public static InitializationStateProvider provideInitializationState$libcore_demoProdRelease(BaseCoreModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInitializationState$libcore_demoProdRelease());
  }
}
