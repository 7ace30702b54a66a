/*
 * Supplies IFileUploadService instances on request by delegating to the module's
 * provideFileUploadService. The module and four providers are fixed at construction. Each get()
 * resolves the ion wrapper, interaction config, REST message inspector and thread factory, then
 * runs them through the static helper. The helper calls the module and checks that the result is
 * not null. Each get() yields a freshly requested instance from the module, since no caching
 * happens here.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IFileUploadService;

public final class BaseServicesCoreModule_ProvideFileUploadServiceFactory implements Factory<IFileUploadService> {
  /**
   * The module that actually creates the upload service; reused unchanged by every request.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideFileUploadServiceFactory(BaseServicesCoreModule module,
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
  public IFileUploadService get() {
    // Dependencies are pulled only when a service is requested, keeping construction of the
    // factory cheap.
    return provideFileUploadService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideFileUploadServiceFactory create(
      BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    // Static equivalent of the constructor; no provider is invoked here.
    return new BaseServicesCoreModule_ProvideFileUploadServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IFileUploadService provideFileUploadService(BaseServicesCoreModule instance,
      IIonWrapper ionWrapper, InteractionConfig interactionConfig,
      IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // Delegates to the module and runs the result through checkNotNullFromProvides, which throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideFileUploadService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
