/*
 * Builds IQueueInformationService on demand from BaseServicesCoreModule. Setup through create or
 * the constructor captures the module and four providers. After that, every get() resolves the
 * providers left to right and passes their values to provideQueueInformationService. That helper
 * delegates to the module method and fails fast when it yields null. The class has no mutable
 * fields, only final references set once.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;

import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IQueueInformationService;

public final class BaseServicesCoreModule_ProvideQueueInformationServiceFactory implements Factory<IQueueInformationService> {
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  /**
   * The interaction config is pulled from this provider at each request, so a provider that
   * returns a new config yields a service built from that new config.
   */
  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideQueueInformationServiceFactory(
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
  public IQueueInformationService get() {
    // A failure in any provider aborts the call before the module runs.
    return provideQueueInformationService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  /**
   * Creates a new factory per call and does not check its arguments.
   */
  public static BaseServicesCoreModule_ProvideQueueInformationServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideQueueInformationServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IQueueInformationService provideQueueInformationService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // A null result from the module ends here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideQueueInformationService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
