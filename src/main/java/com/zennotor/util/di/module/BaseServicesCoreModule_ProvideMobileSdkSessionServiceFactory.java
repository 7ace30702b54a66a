/*
 * Produces IMobileSdkSessionService objects for Dagger by delegating to
 * BaseServicesCoreModule.provideMobileSdkSessionService. The constructor or create records the
 * module and four providers without calling them. get() then fetches the ion wrapper, interaction
 * config, REST message inspector and thread factory, in that order. It passes them to the static
 * provideMobileSdkSessionService, which invokes the module and fails with NullPointerException on
 * a null result. No value is cached between calls.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;

import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IMobileSdkSessionService;

public final class BaseServicesCoreModule_ProvideMobileSdkSessionServiceFactory implements Factory<IMobileSdkSessionService> {
  /**
   * The module that performs the construction; everything else in this class passes values through
   * to its method.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  /**
   * Read only inside get(), so the thread factory is obtained fresh on each request.
   */
  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideMobileSdkSessionServiceFactory(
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
  public IMobileSdkSessionService get() {
    // Exceptions from the providers propagate unchanged and stop the module call.
    return provideMobileSdkSessionService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideMobileSdkSessionServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideMobileSdkSessionServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IMobileSdkSessionService provideMobileSdkSessionService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // Lets callers reach the module method without a factory while keeping the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileSdkSessionService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
