/*
 * Provides ICustomerSessionCallbackService instances by delegating to BaseServicesCoreModule. The
 * module and providers for the ion wrapper, interaction config, REST message inspector and thread
 * factory are captured at construction. When get() is called, each provider is asked for its value
 * in turn and the four values go to the static provideCustomerSessionCallbackService. That method
 * calls the module and enforces a non-null result. Nothing is retained between calls, so each
 * get() runs the module method anew.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.ICustomerSessionCallbackService;

public final class BaseServicesCoreModule_ProvideCustomerSessionCallbackServiceFactory implements Factory<ICustomerSessionCallbackService> {
  /**
   * Module whose method actually builds the session callback service; this field is its only
   * holder here.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideCustomerSessionCallbackServiceFactory(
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
  public ICustomerSessionCallbackService get() {
    // All four providers are queried on every call, not once at construction, so the cost of
    // resolving them recurs with each get().
    return provideCustomerSessionCallbackService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideCustomerSessionCallbackServiceFactory create(
      BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    // Factory method mirroring the constructor; it stores what it is given and resolves nothing
    // yet.
    return new BaseServicesCoreModule_ProvideCustomerSessionCallbackServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static ICustomerSessionCallbackService provideCustomerSessionCallbackService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // Lets a caller with resolved dependencies skip the provider indirection.
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerSessionCallbackService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
