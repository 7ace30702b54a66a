/*
 * Builds a PelvitorInteractionCallsProvider around an InteractionNetworking value, either directly
 * through newInstance or lazily through get on a factory from create.
 */
package com.zennotor.vcc.android.components.interaction.networking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PelvitorInteractionCallsProviderFactory implements Factory<PelvitorInteractionCallsProvider> {
  private final Provider<InteractionNetworking> provider;

  public PelvitorInteractionCallsProviderFactory(Provider<InteractionNetworking> provider) {
    this.provider = provider;
  }

  public static PelvitorInteractionCallsProviderFactory create(
      Provider<InteractionNetworking> provider) {
    return new PelvitorInteractionCallsProviderFactory(provider);
  }

  public static PelvitorInteractionCallsProvider newInstance(InteractionNetworking provider) {
    return new PelvitorInteractionCallsProvider(provider);
  }

  @Override
  public PelvitorInteractionCallsProvider get() {
    // Resolves the InteractionNetworking provider on each call and wraps the result in a new
    // PelvitorInteractionCallsProvider.
    return newInstance(provider.get());
  }
}
