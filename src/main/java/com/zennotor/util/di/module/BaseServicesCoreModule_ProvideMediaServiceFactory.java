/*
 * Hands out IMediaService instances by forwarding to BaseServicesCoreModule.provideMediaService.
 * Construction stores the module and four providers. Each get() draws one value from every
 * provider and routes them through the static provideMediaService, which refuses a null result
 * from the module. Nothing is cached here, so whether repeated get() calls return one shared
 * service depends on the module method and the providers, not on this class.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;

import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IMediaService;

public final class BaseServicesCoreModule_ProvideMediaServiceFactory implements Factory<IMediaService> {
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  /**
   * Only stores references. No provider is invoked and no argument is checked, so problems with
   * these inputs appear at the first get().
   */
  public BaseServicesCoreModule_ProvideMediaServiceFactory(BaseServicesCoreModule module,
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
  public IMediaService get() {
    // Each call re-queries all four providers, in the order ionWrapper, interactionConfig,
    // restMessageInspector, safeThreadFactory.
    return provideMediaService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideMediaServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideMediaServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  /**
   * Usable without a factory instance. A null return from the module raises NullPointerException
   * instead of being passed on.
   */
  public static IMediaService provideMediaService(BaseServicesCoreModule instance, IIonWrapper ionWrapper, InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector, SafeThreadFactory2 safeThreadFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
