/*
 * Hands out IHashService instances for the dependency graph. The factory keeps the module and
 * providers for the ion wrapper, interaction config, REST message inspector and thread factory.
 * Each get() resolves those providers in order and passes the values to the static
 * provideHashService. That method calls the module's provideHashService and refuses a null result.
 * The factory stores no service, so every get() delegates to the module again.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IHashService;

public final class BaseServicesCoreModule_ProvideHashServiceFactory implements Factory<IHashService> {
  /**
   * Module instance receiving every provideHashService call made through this factory.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideHashServiceFactory(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    this.module = module;
    this.ionWrapperProvider = ionWrapperProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.restMessageInspectorProvider = restMessageInspectorProvider;
    this.safeThreadFactoryProvider = safeThreadFactoryProvider;
  }

  @Override
  public IHashService get() {
    // Each provider is resolved once per call, immediately before delegation, so dependency
    // creation is deferred until a hash service is requested.
    return provideHashService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideHashServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    // Mirrors the constructor, storing the module and providers without resolving any of them.
    return new BaseServicesCoreModule_ProvideHashServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IHashService provideHashService(BaseServicesCoreModule instance,
      IIonWrapper ionWrapper, InteractionConfig interactionConfig,
      IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // A null returned by the module is turned into a NullPointerException here rather than being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideHashService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
