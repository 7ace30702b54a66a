/*
 * Creates ICustomerFileDownloadService values for Dagger. The constructor stores the module plus
 * providers for the ion wrapper, interaction config, REST message inspector and safe thread
 * factory. Each get() resolves those four providers in order, then calls the static
 * provideCustomerFileDownloadService. That method forwards the values to the module's method of
 * the same name and throws if it yields null. Each get() builds anew, because nothing is cached
 * here.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService;

public final class BaseServicesCoreModule_ProvideCustomerFileDownloadServiceFactory implements Factory<ICustomerFileDownloadService> {
  /**
   * The module instance that does the real construction of the download service.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideCustomerFileDownloadServiceFactory(BaseServicesCoreModule module,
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
  public ICustomerFileDownloadService get() {
    // Argument order here must stay aligned with the static method's parameter list. The provider
    // get() calls run left to right before the module is called.
    return provideCustomerFileDownloadService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideCustomerFileDownloadServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    // Only wraps the constructor, so no dependency is resolved and nothing is validated at this
    // point.
    return new BaseServicesCoreModule_ProvideCustomerFileDownloadServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static ICustomerFileDownloadService provideCustomerFileDownloadService(BaseServicesCoreModule instance,
      IIonWrapper ionWrapper, InteractionConfig interactionConfig,
      IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // Separate static entry so the service can be built from already resolved values. A null from
    // the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerFileDownloadService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
