/*
 * Produces ICustomerChatService objects for the dependency graph. Four providers (ion wrapper,
 * interaction config, REST message inspector, thread factory) and the module are held as final
 * fields. On each get() the providers are resolved in that order and passed to the module's
 * provideCustomerChatService. The result is checked for null before it is returned. There is no
 * memoization at this level, so repeated get() calls each run the module method.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.ICustomerChatService;

public final class BaseServicesCoreModule_ProvideCustomerChatServiceFactory implements Factory<ICustomerChatService> {
  /**
   * Held for the factory's whole life and used as the receiver of provideCustomerChatService on
   * every request.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideCustomerChatServiceFactory(BaseServicesCoreModule module,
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
  public ICustomerChatService get() {
    // Dependencies are fetched at request time rather than at construction, which defers their
    // creation until a chat service is actually needed.
    return provideCustomerChatService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideCustomerChatServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    // Static creation path that mirrors the constructor; arguments are stored unchecked.
    return new BaseServicesCoreModule_ProvideCustomerChatServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static ICustomerChatService provideCustomerChatService(BaseServicesCoreModule instance,
      IIonWrapper ionWrapper, InteractionConfig interactionConfig,
      IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // checkNotNullFromProvides makes a null from the module fail fast with a NullPointerException,
    // so no null chat service enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerChatService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
