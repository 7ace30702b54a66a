/*
 * Supplies IKnowYourCustomerService to the injection graph by forwarding to the module's
 * provideKnowYourCustomerService through the Factory interface. Construction stores the module and
 * four providers. Each get() resolves them in parameter order and calls the module, and the static
 * method makes that call for callers that pass the four values themselves.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IKnowYourCustomerService;

public final class BaseServicesCoreModule_ProvideKnowYourCustomerServiceFactory implements Factory<IKnowYourCustomerService> {
  private final BaseServicesCoreModule module;

  /**
   * Providers defer dependency creation until get(), and whatever scoping they apply decides
   * whether the same IIonWrapper reaches the module each time.
   */
  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * No validation is done; bad references fail only later, when get() uses them.
   */
  public BaseServicesCoreModule_ProvideKnowYourCustomerServiceFactory(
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
   * Since Java evaluates arguments left to right, a throwing interactionConfigProvider means
   * ionWrapperProvider has already run but the other two have not.
   */
  @Override
  public IKnowYourCustomerService get() {
    // Every invocation fetches all four dependencies again and calls the module again. Whether the
    // same service comes back depends on the providers and module. Preconditions.checkNotNull is
    // applied before returning.
    return Preconditions.checkNotNull(module.provideKnowYourCustomerService(ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get()));
  }

  /**
   * Returns a new factory on each call; nothing is cached across calls.
   */
  public static BaseServicesCoreModule_ProvideKnowYourCustomerServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideKnowYourCustomerServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IKnowYourCustomerService provideKnowYourCustomerService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // If the module returns null, checkNotNull throws NullPointerException, so null never comes
    // back to the caller.
    return Preconditions.checkNotNull(instance.provideKnowYourCustomerService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
