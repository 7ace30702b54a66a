/*
 * Supplies an ICryptoKeysService through Dagger's Factory contract. The module and four dependency
 * providers are stored at construction. Each get() resolves those providers in a fixed order,
 * passes the results to the module's provideCryptoKeysService, and rejects a null result. No built
 * service is kept here, so every get() asks the module again and returns whatever it produces.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;
import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.ICryptoKeysService;

public final class BaseServicesCoreModule_ProvideCryptoKeysServiceFactory implements Factory<ICryptoKeysService> {
  /**
   * Module whose provideCryptoKeysService method builds the service; the same instance is reused
   * by every get() call.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideCryptoKeysServiceFactory(BaseServicesCoreModule module,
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
  public ICryptoKeysService get() {
    // The providers are read only here, not in the constructor, so their dependencies are resolved
    // at lookup time. The order of the four get() calls matches the parameters of the static
    // method.
    return provideCryptoKeysService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideCryptoKeysServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideCryptoKeysServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static ICryptoKeysService provideCryptoKeysService(BaseServicesCoreModule instance,
      IIonWrapper ionWrapper, InteractionConfig interactionConfig,
      IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCryptoKeysService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
