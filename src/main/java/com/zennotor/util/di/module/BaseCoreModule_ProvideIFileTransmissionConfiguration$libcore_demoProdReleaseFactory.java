/*
 * Dagger Factory that builds the IFileTransmissionConfiguration from the client application
 * configuration. Each get() first resolves IClientApplicationConfigurationProvider from its
 * provider, then passes it to the module through the static provide method, which rejects a null
 * result. The dependency is resolved again on every call, and the factory keeps no state beyond
 * the module and the provider.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.business.file.IFileTransmissionConfiguration;

public final class BaseCoreModule_ProvideIFileTransmissionConfiguration$libcore_demoProdReleaseFactory implements Factory<IFileTransmissionConfiguration> {
  private final BaseCoreModule module;

  /**
   * Held as a Provider so the configuration provider is obtained at get() time, not when the
   * factory is created.
   */
  private final Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider;

  public BaseCoreModule_ProvideIFileTransmissionConfiguration$libcore_demoProdReleaseFactory(
      BaseCoreModule module,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    this.module = module;
    this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
  }

  @Override
  public IFileTransmissionConfiguration get() {
    return provideIFileTransmissionConfiguration$libcore_demoProdRelease(module, clientApplicationConfigurationProvider.get());
  }

  public static BaseCoreModule_ProvideIFileTransmissionConfiguration$libcore_demoProdReleaseFactory create(
      BaseCoreModule module,
      Provider<IClientApplicationConfigurationProvider> clientApplicationConfigurationProvider) {
    return new BaseCoreModule_ProvideIFileTransmissionConfiguration$libcore_demoProdReleaseFactory(
        module, clientApplicationConfigurationProvider);
  }

  /**
   * Usable directly by callers that already hold the configuration provider; NullPointerException
   * if the module returns null.
   */
  public static IFileTransmissionConfiguration provideIFileTransmissionConfiguration$libcore_demoProdRelease(
      BaseCoreModule module, IClientApplicationConfigurationProvider provider) {
    return Preconditions.checkNotNullFromProvides(
        module.provideIFileTransmissionConfiguration$libcore_demoProdRelease(provider));
  }
}
