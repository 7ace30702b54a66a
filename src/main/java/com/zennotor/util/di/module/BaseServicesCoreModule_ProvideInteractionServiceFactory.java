/*
 * Connects the module's provideInteractionService to the Factory interface, so the injection graph
 * can request an IInteractionService. The constructor or create fixes the module and four
 * providers. get() resolves each provider in turn and passes the values on, and the static method
 * runs the same module call on values already in hand.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IInteractionService;

public final class BaseServicesCoreModule_ProvideInteractionServiceFactory implements Factory<IInteractionService> {
  private final BaseServicesCoreModule module;

  /**
   * Queried on every get() and never stored as a value, so this factory keeps no resolved
   * dependency between calls.
   */
  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * A null module or provider is not caught here; it leads to a NullPointerException on the first
   * get().
   */
  public BaseServicesCoreModule_ProvideInteractionServiceFactory(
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
   * If, for example, safeThreadFactoryProvider.get() throws, the first three providers have
   * already been called, but the module method is not.
   */
  @Override
  public IInteractionService get() {
    // Each call re-resolves every provider and runs the module method again, so repeated get()
    // calls may or may not share an instance depending on those. The result is checked with
    // Preconditions.checkNotNull.
    return Preconditions.checkNotNull(module.provideInteractionService(ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get()));
  }

  /**
   * Creates a fresh factory per call, with the same references the constructor would store.
   */
  public static BaseServicesCoreModule_ProvideInteractionServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideInteractionServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  /**
   * Needs a non-null instance; the module's result is then null-checked exactly as in get().
   */
  public static IInteractionService provideInteractionService(BaseServicesCoreModule instance,
      IIonWrapper ionWrapper, InteractionConfig interactionConfig,
      IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    return Preconditions.checkNotNull(instance.provideInteractionService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
