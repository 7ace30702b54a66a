/*
 * Dagger Factory that builds an Ion client from a Gson and an InteractionConfig. get() resolves
 * both providers, Gson first and then the config, and passes them with the module to the static
 * provide method, which rejects a null Ion.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;

import app.config4.InteractionConfig;

public final class BaseCoreModule_ProvideIonFactory implements Factory<Ion> {
  private final BaseCoreModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<InteractionConfig> configProvider;

  public BaseCoreModule_ProvideIonFactory(
      BaseCoreModule module, Provider<Gson> gsonProvider, Provider<InteractionConfig> configProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Ion get() {
    // Both dependencies are fetched on each call, so a new get() may build Ion from different Gson
    // or config instances if their bindings are unscoped.
    return provideIon(module, gsonProvider.get(), configProvider.get());
  }

  public static BaseCoreModule_ProvideIonFactory create(
      BaseCoreModule module, Provider<Gson> gsonProvider, Provider<InteractionConfig> configProvider) {
    return new BaseCoreModule_ProvideIonFactory(module, gsonProvider, configProvider);
  }

  /**
   * Both arguments go to module.provideIon unchanged and are not checked here; only the result is
   * checked for null.
   */
  public static Ion provideIon(BaseCoreModule module, Gson gson, InteractionConfig config) {
    return Preconditions.checkNotNullFromProvides(module.provideIon(gson, config));
  }
}
