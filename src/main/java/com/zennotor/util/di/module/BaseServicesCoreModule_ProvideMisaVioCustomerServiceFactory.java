/*
 * Wires an IMisaVioCustomerService into Dagger by way of BaseServicesCoreModule. The providers for
 * the ion wrapper, interaction config, REST message inspector and thread factory stay unread until
 * get(). get() fetches one value from each and passes them to the static
 * provideMisaVioCustomerService. That helper calls the module and throws if it returns null, so
 * callers of get() never receive null. The required order is construction first, then any number
 * of get() calls.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;

import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IMisaVioCustomerService;

/**
 * Builds an IMisaVioCustomerService through the module's method of the same name. No
 * result is kept here, so each get() produces whatever that method returns for the call.
 */
public final class BaseServicesCoreModule_ProvideMisaVioCustomerServiceFactory implements Factory<IMisaVioCustomerService> {
  /**
   * Final references fixed at construction. The class itself holds no mutable state between get()
   * calls.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideMisaVioCustomerServiceFactory(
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
  public IMisaVioCustomerService get() {
    // If any provider throws, the exception propagates from here and the module method is never
    // called.
    return provideMisaVioCustomerService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor, adding no caching or validation.
   */
  public static BaseServicesCoreModule_ProvideMisaVioCustomerServiceFactory create(
      BaseServicesCoreModule module, Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideMisaVioCustomerServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IMisaVioCustomerService provideMisaVioCustomerService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideMisaVioCustomerService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
