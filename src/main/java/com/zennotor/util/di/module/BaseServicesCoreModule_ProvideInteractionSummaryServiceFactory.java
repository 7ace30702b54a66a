/*
 * Presents the module's provideInteractionSummaryService as a Factory for
 * IInteractionSummaryService that the injection graph can call on demand. Its five final fields
 * are set once. get() fetches the four dependencies through their providers and passes them to the
 * module, and the static helper makes the same module call with values supplied directly.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IInteractionSummaryService;

public final class BaseServicesCoreModule_ProvideInteractionSummaryServiceFactory implements Factory<IInteractionSummaryService> {
  /**
   * Target of get(); the static helper instead uses the instance passed to it.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * Only assigns fields, so building the factory never triggers the module or any provider.
   */
  public BaseServicesCoreModule_ProvideInteractionSummaryServiceFactory(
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
   * The module call happens only after all four provider calls succeed in order. An exception from
   * one of them leaves the later ones uncalled.
   */
  @Override
  public IInteractionSummaryService get() {
    // Providers are queried on every call in parameter order and the module method runs each time,
    // so any caching lies outside this factory. The value is passed through
    // Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideInteractionSummaryService(ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same five arguments.
   */
  public static BaseServicesCoreModule_ProvideInteractionSummaryServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideInteractionSummaryServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  /**
   * Bypasses providers. A null instance throws NullPointerException at the module call, and a null
   * module result makes checkNotNull throw one.
   */
  public static IInteractionSummaryService provideInteractionSummaryService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    return Preconditions.checkNotNull(instance.provideInteractionSummaryService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
