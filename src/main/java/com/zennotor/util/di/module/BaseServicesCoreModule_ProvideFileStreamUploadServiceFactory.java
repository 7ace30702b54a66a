/*
 * Yields IFileStreamUploadService objects to the dependency graph through Dagger's Factory
 * interface. The constructor records the module and providers for the ion wrapper, interaction
 * config, REST message inspector and safe thread factory. On get(), those providers are resolved
 * in order and passed to the static provideFileStreamUploadService, which calls the module's
 * method and rejects null. No built service is kept here, so every get() invokes the module again.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IFileStreamUploadService;

public final class BaseServicesCoreModule_ProvideFileStreamUploadServiceFactory implements Factory<IFileStreamUploadService> {
  /**
   * Instance whose provideFileStreamUploadService method produces the result of every get().
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideFileStreamUploadServiceFactory(
      BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider,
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
  public IFileStreamUploadService get() {
    // The four provider lookups happen at call time and in parameter order; reordering them here
    // without changing the static method would misroute arguments.
    return provideFileStreamUploadService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideFileStreamUploadServiceFactory create(
      BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    // Constructs the factory without touching any provider, so creating it has no side effects on
    // the dependencies.
    return new BaseServicesCoreModule_ProvideFileStreamUploadServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IFileStreamUploadService provideFileStreamUploadService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // A null from the module fails here with a NullPointerException, so a null stream upload
    // service is never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFileStreamUploadService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
