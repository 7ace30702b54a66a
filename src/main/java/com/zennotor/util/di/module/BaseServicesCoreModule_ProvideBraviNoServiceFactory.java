/*
 * Supplies an IBraviNoService to Dagger's object graph by delegating to
 * BaseServicesCoreModule.provideBraviNoService. A caller builds the factory with create or the
 * constructor, passing the module and four providers. get() then pulls one value from each
 * provider and hands them, with the module, to the static helper, which rejects a null result. All
 * fields are final, and no mutable state carries over from one call to the next.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;

import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IBraviNoService;

/**
 * Returns the IBraviNoService produced by the module's provideBraviNoService
 * from four provider-supplied dependencies. Nothing is stored, so each get() calls the module
 * method again.
 */
public final class BaseServicesCoreModule_ProvideBraviNoServiceFactory implements Factory<IBraviNoService> {
  /**
   * The module whose provideBraviNoService does the actual construction. It is not checked for
   * null here, so a null module fails only when get() runs.
   */
  private final BaseServicesCoreModule module;

  /**
   * The providers are queried lazily inside get(), not at construction, so none of the four
   * dependencies is resolved until the first request.
   */
  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideBraviNoServiceFactory(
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
  public IBraviNoService get() {
    // Arguments are evaluated left to right, so the providers are asked in parameter order before
    // the module method runs. For example, three get() calls mean three calls to each provider.
    return provideBraviNoService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  public static BaseServicesCoreModule_ProvideBraviNoServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideBraviNoServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  /**
   * Static entry point that bypasses the factory. checkNotNullFromProvides throws
   * NullPointerException if the module method returns null.
   */
  public static IBraviNoService provideBraviNoService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideBraviNoService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
