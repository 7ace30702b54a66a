/*
 * Supplies IMivoZaService to the dependency graph through
 * BaseServicesCoreModule.provideMivoZaService. A factory is built once with the module and four
 * dependency providers. get() then resolves those providers and forwards their values to a static
 * helper, which calls the module and checks the result for null. The fields are final and only
 * read, so the same factory can serve repeated requests with no state carried from one to the
 * next.
 */
package com.zennotor.util.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.config4.InteractionConfig;

import app.sync.SafeThreadFactory2;

import com.zennotor.vcc.shared.communication.proxies.IIonWrapper;
import com.zennotor.vcc.shared.communication.proxies.IRestMessageInspector;
import com.zennotor.vcc.shared.communication.service.IMivoZaService;

/**
 * Obtains an IMivoZaService from the module's provideMivoZaService, fed by
 * four providers. Because nothing is stored, every get() goes back to the module method.
 */
public final class BaseServicesCoreModule_ProvideMivoZaServiceFactory implements Factory<IMivoZaService> {
  /**
   * Not validated on entry. A null module causes a NullPointerException when get() calls through
   * it.
   */
  private final BaseServicesCoreModule module;

  private final Provider<IIonWrapper> ionWrapperProvider;

  private final Provider<InteractionConfig> interactionConfigProvider;

  private final Provider<IRestMessageInspector> restMessageInspectorProvider;

  private final Provider<SafeThreadFactory2> safeThreadFactoryProvider;

  public BaseServicesCoreModule_ProvideMivoZaServiceFactory(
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
  public IMivoZaService get() {
    // For example, two get() calls yield two fetches from each of the four providers and two
    // module calls.
    return provideMivoZaService(module, ionWrapperProvider.get(), interactionConfigProvider.get(), restMessageInspectorProvider.get(), safeThreadFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a new factory on each call.
   */
  public static BaseServicesCoreModule_ProvideMivoZaServiceFactory create(BaseServicesCoreModule module,
      Provider<IIonWrapper> ionWrapperProvider,
      Provider<InteractionConfig> interactionConfigProvider,
      Provider<IRestMessageInspector> restMessageInspectorProvider,
      Provider<SafeThreadFactory2> safeThreadFactoryProvider) {
    return new BaseServicesCoreModule_ProvideMivoZaServiceFactory(module, ionWrapperProvider, interactionConfigProvider, restMessageInspectorProvider, safeThreadFactoryProvider);
  }

  public static IMivoZaService provideMivoZaService(
      BaseServicesCoreModule instance, IIonWrapper ionWrapper,
      InteractionConfig interactionConfig, IRestMessageInspector restMessageInspector,
      SafeThreadFactory2 safeThreadFactory) {
    // A null from the module is rejected here with a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMivoZaService(ionWrapper, interactionConfig, restMessageInspector, safeThreadFactory));
  }
}
