/*
 * Bridges the module's provideHyperLinkWithImageOperationService to the Factory interface used by
 * the injection graph, yielding an IHyperLinkWithImageOperationService on request. Construction
 * captures the module and four providers, and each get() resolves them and calls the module. The
 * static method offers the same module call for callers holding plain values.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IHyperLinkWithImageOperationService;

public final class BaseServicesCoreModule_ProvideHyperLinkWithImageOperationServiceFactory implements Factory<IHyperLinkWithImageOperationService> {
  /**
   * Final, like every field here, so the factory's wiring cannot change after construction.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * No argument is validated here; a null provider fails only when get() first dereferences it.
   */
  public BaseServicesCoreModule_ProvideHyperLinkWithImageOperationServiceFactory(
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

  /**
   * Arguments are evaluated left to right. If ionWrapperProvider.get() succeeds but
   * restMessageInspectorProvider.get() throws, safeThreadFactoryProvider is never called and no
   * service is built.
   */
  @Override
  public IHyperLinkWithImageOperationService get() {
    // A fresh round of provider lookups and a fresh module call happen on every invocation, so
    // sharing of instances is decided by the providers and the module. The result then goes
    // through Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideHyperLinkWithImageOperationService(ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get()));
  }

  public static BaseServicesCoreModule_ProvideHyperLinkWithImageOperationServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideHyperLinkWithImageOperationServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  /**
   * Lets a caller skip providers. A null instance throws NullPointerException at the module call,
   * and a null result from the module makes checkNotNull throw one instead.
   */
  public static IHyperLinkWithImageOperationService provideHyperLinkWithImageOperationService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    return Preconditions.checkNotNull(instance.provideHyperLinkWithImageOperationService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
