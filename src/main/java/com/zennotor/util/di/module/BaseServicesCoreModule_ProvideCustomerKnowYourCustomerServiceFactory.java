/*
 * Exposes an ICustomerKnowYourCustomerService to the dependency graph by wrapping the module's
 * provideCustomerKnowYourCustomerService. It keeps the module and four providers as final state
 * set once in the constructor. A request through get() resolves the ion wrapper, interaction
 * config, REST message inspector and thread factory in that order. It then delegates to the static
 * helper, which invokes the module and guards against a null result. Each request calls the module
 * method again.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.ICustomerKnowYourCustomerService;

public final class BaseServicesCoreModule_ProvideCustomerKnowYourCustomerServiceFactory implements Factory<ICustomerKnowYourCustomerService> {
  /**
   * Receiver of provideCustomerKnowYourCustomerService; shared across all get() calls on this
   * factory.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideCustomerKnowYourCustomerServiceFactory(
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
  public ICustomerKnowYourCustomerService get() {
    // Provider values are obtained fresh for each request, so the factory itself holds no
    // dependency objects, only the means to obtain them.
    return provideCustomerKnowYourCustomerService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideCustomerKnowYourCustomerServiceFactory create(
      BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    // Static counterpart of the constructor; it performs no provider lookups and no null checks.
    return new BaseServicesCoreModule_ProvideCustomerKnowYourCustomerServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static ICustomerKnowYourCustomerService provideCustomerKnowYourCustomerService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // Invokes the module with the given values and passes the result through
    // checkNotNullFromProvides. A null return throws a NullPointerException instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerKnowYourCustomerService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
