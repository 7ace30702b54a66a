/*
 * Builds ICustomerAvatarsService instances on demand for Dagger by delegating to
 * BaseServicesCoreModule.provideCustomerAvatarsService. Construction only records the module and
 * the providers for the ion wrapper, interaction config, REST message inspector and thread
 * factory. Each get() pulls one value from each provider and routes them through the static
 * provideCustomerAvatarsService helper, which adds a non-null check. The factory caches nothing
 * itself.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.ICustomerAvatarsService;

public final class BaseServicesCoreModule_ProvideCustomerAvatarsServiceFactory implements Factory<ICustomerAvatarsService> {
  /**
   * Target of every delegation; the factory calls its provideCustomerAvatarsService method once
   * per get().
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideCustomerAvatarsServiceFactory(BaseServicesCoreModule module,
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
  public ICustomerAvatarsService get() {
    // Each call invokes every provider again, so whether the same dependency objects come back
    // depends on how those providers are set up.
    return provideCustomerAvatarsService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideCustomerAvatarsServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    // Equivalent to the constructor: it only stores the arguments and calls no provider.
    return new BaseServicesCoreModule_ProvideCustomerAvatarsServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static ICustomerAvatarsService provideCustomerAvatarsService(BaseServicesCoreModule instance,
      IIonWrapper ionWrapper, InteractionConfig interactionConfig,
      IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // Usable without a factory instance when the four dependencies are already resolved. A null
    // return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerAvatarsService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
