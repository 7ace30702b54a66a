/*
 * Lets the injection graph obtain an IInteractionOperationsService by delegating to the module's
 * provideInteractionOperationsService. The factory holds the module and one provider per module
 * parameter, all set at construction. get() resolves the providers and calls the module, and the
 * static variant makes that call with caller-supplied values; both reject a null result.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService;

public final class BaseServicesCoreModule_ProvideInteractionOperationsServiceFactory implements Factory<IInteractionOperationsService> {
  private final BaseServicesCoreModule module;

  /**
   * Resolved lazily: constructing this factory does not call any of the four providers.
   */
  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * Takes the references as they are, without checking, so the caller decides which provider
   * instances are shared with other factories.
   */
  public BaseServicesCoreModule_ProvideInteractionOperationsServiceFactory(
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
   * The four get() calls run in argument order, so a provider that fails stops the rest and the
   * module is never invoked.
   */
  @Override
  public IInteractionOperationsService get() {
    // All four providers are called on each get(), in the order the module method declares its
    // parameters, and the module is invoked every time. Nothing is cached here.
    // Preconditions.checkNotNull wraps the result.
    return Preconditions.checkNotNull(module.provideInteractionOperationsService(ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get()));
  }

  /**
   * Static alternative to the constructor; it builds a new factory on every call.
   */
  public static BaseServicesCoreModule_ProvideInteractionOperationsServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideInteractionOperationsServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IInteractionOperationsService provideInteractionOperationsService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // checkNotNull turns a null from the module into a NullPointerException rather than a null
    // return.
    return Preconditions.checkNotNull(instance.provideInteractionOperationsService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
