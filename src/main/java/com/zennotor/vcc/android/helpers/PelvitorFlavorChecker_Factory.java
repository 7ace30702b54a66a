/*
 * Dagger factory that builds a PelvitorFlavorChecker from an InteractionConfig obtained through a
 * Provider.
 */
package com.zennotor.vcc.android.helpers;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.config4.InteractionConfig;

public final class PelvitorFlavorChecker_Factory implements Factory<PelvitorFlavorChecker> {
  private final Provider<InteractionConfig> interactionConfigProvider;

  public PelvitorFlavorChecker_Factory(Provider<InteractionConfig> interactionConfigProvider) {
    this.interactionConfigProvider = interactionConfigProvider;
  }

  @Override
  public PelvitorFlavorChecker get() {
    // The provider is read on each call, so every checker gets the config the provider yields at
    // that time.
    return newInstance(interactionConfigProvider.get());
  }

  public static PelvitorFlavorChecker_Factory create(
      Provider<InteractionConfig> interactionConfigProvider) {
    return new PelvitorFlavorChecker_Factory(interactionConfigProvider);
  }

  /**
   * Builds a checker directly from a config already at hand, bypassing the provider.
   */
  public static PelvitorFlavorChecker newInstance(InteractionConfig interactionConfig) {
    return new PelvitorFlavorChecker(interactionConfig);
  }
}
