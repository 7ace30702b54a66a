/*
 * Supplies the IClientOperationService built by
 * BaseServicesCoreModule.provideClientOperationService. The factory keeps the module plus four
 * Provider fields; get() reads one value from each provider and routes them through the static
 * provideClientOperationService, where the module call's result is checked for null. Because the
 * static method takes plain values, it also works without a factory instance.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

/**
 * Calls the module's provideClientOperationService on every get(); nothing is cached here.
 */
public final class BaseServicesCoreModule_ProvideClientOperationServiceFactory implements Factory<IClientOperationService> {
  /**
   * The module used by every get(); set once in the constructor.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  /**
   * Queried last in each get(), after the other three providers.
   */
  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * Accepts any values, null included; a null provider throws only when get() reaches it.
   */
  public BaseServicesCoreModule_ProvideClientOperationServiceFactory(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    this.module = module;
    this.ionWrapperProvider = ionWrapperProvider;
    this.interactionConfigProvider = interactionConfigProvider;
    this.restMessageInspectorProvider = restMessageInspectorProvider;
    this.safeThreadFactoryProvider = safeThreadFactoryProvider;
  }

  @Override
  public IClientOperationService get() {
    // If any provider throws, the providers after it and the module method are skipped, since
    // arguments are evaluated left to right.
    return provideClientOperationService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideClientOperationServiceFactory create(BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider, Provider<InteractionConfig> interactionConfigProvider, Provider<IRestMessageInspector> restMessageInspectorProvider, Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideClientOperationServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IClientOperationService provideClientOperationService(BaseServicesCoreModule instance, IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so callers can
    // rely on a non-null service.
    return Preconditions.checkNotNullFromProvides(instance.provideClientOperationService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
